// Stand-in for the customer-service SDK's UI entry points: they open the plain stand-in screens.
package com.bytedesk.ui.api;

import android.content.Context;
import android.content.Intent;

import com.bytedesk.core.util.MMKVUtils;
import com.bytedesk.ui.activity.BrowserActivity;
import com.bytedesk.ui.activity.ChatKFActivity;

/**
 * Opens the chat screens.
 */
public class BDUiApi {

    public static void init(Context context) {
        MMKVUtils.init(context);
    }

    /** Opens the support chat of a work group, titled title. */
    public static void startWorkGroupChatActivity(Context context, String wId, String title) {
        context.startActivity(new Intent(context, ChatKFActivity.class).putExtra("wId", wId).putExtra("title", title));
    }

    /** Opens the web chat at url, titled title. */
    public static void startHtml5Chat(Context context, String url, String title) {
        context.startActivity(new Intent(context, BrowserActivity.class).putExtra("url", url).putExtra("title", title));
    }
}
