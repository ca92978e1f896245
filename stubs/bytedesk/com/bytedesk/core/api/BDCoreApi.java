// Stand-in for the customer-service SDK's core API: there is no chat service here, so login reports an error.
package com.bytedesk.core.api;

import android.content.Context;

import com.bytedesk.core.callback.LoginCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Core calls of the customer-service SDK.
 */
public class BDCoreApi {

    /**
     * Always answers through onError, with message, status_code and data, since no chat service
     * is reachable from here.
     */
    public static void visitorLogin(Context context, String appKey, String subDomain, LoginCallback callback) {
        try {
            callback.onError(new JSONObject().put("message", "no chat service is reachable here")
                    .put("status_code", -1).put("data", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
