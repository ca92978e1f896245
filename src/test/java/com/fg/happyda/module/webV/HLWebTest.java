/*
 * Drives HomeActivity's shortcut grid and the Mine tab's help menu. introPagesShowServerPage taps
 * five grid positions and checks that each HLWeb started from them shows the server's title and
 * HTML. serviceMenuDialsOrChats uses chooseService to pick entries from the help dialog's list and
 * checks the dial intent, the chat intent, or the no-phone toast.
 */
package com.fg.happyda.module.webV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedesk.ui.activity.ChatKFActivity;
import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.bean.HLKt;
import com.fg.happyda.module.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HLWebTest extends AppTestSupport {

    static HomeActivity home() {
        server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }

    /** Each intro shortcut opens HLWeb with the server's title and HTML for that page. */
    @Test
    public void introPagesShowServerPage() {
        HomeActivity home = home();
        RecyclerView grid = home.findViewById(R.id.rv_1);
        String[] names = {"平台说明", "菜系简介", "预算报价", "结算分期", "需求发布"};
        // Adapter positions of the five shortcuts, paired index by index with names.
        int[] positions = {2, 6, 7, 8, 9};
        for (int i = 0; i < names.length; i++) {
            grid.findViewHolderForAdapterPosition(positions[i]).itemView.performClick();
            // The tap only records the started intent; the test builds HLWeb from that intent with
            // Robolectric and sets it up itself.
            HLWeb web = Robolectric.buildActivity(HLWeb.class, shadowOf(home).getNextStartedActivity()).setup().get();
            settle();
            assertEquals(names[i], ((TextView) web.findViewById(R.id.tool_bar_title)).getText().toString());
            // Reads the data last passed to loadDataWithBaseURL through the WebView's shadow; the
            // assertion message prints the whole HTML on failure.
            String html = shadowOf((WebView) web.findViewById(R.id.webV)).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.startsWith("<h3>" + names[i] + "</h3>"));
        }
    }

    /** Taps an entry of the service menu opened by the Mine tab's help icon. */
    static void chooseService(HomeActivity home, int position, String label) {
        home.findViewById(R.id.iv_help).performClick();
        // The menu ListView is the first child of the dialog's content view; the label check below
        // guards against tapping the wrong entry.
        ListView list = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(label, list.getAdapter().getItem(position));
        // performItemClick needs a row view, which getView builds for the position; the position
        // also serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    /** The service phone from getOnlyService is dialled; the online entry opens the chat; without a phone a hint shows. */
    @Test
    public void serviceMenuDialsOrChats() {
        HomeActivity home = home();
        chooseService(home, 0, "400-800-1234");
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        chooseService(home, 1, "在线客服");
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatKFActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("乐享客服", chat.getStringExtra("title"));

        // Clearing the stored service phone makes entry 0 show the no-phone label instead of a
        // number.
        HLKt.getPageState().setServicePhone("");
        chooseService(home, 0, "暂无电话");
        assertEquals("请在后台设置客服电话", latestToast());
        // Null confirms that no dial intent was started for the empty phone.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
