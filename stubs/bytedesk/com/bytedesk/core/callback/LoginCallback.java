// Stand-in for the customer-service SDK's login callback.
package com.bytedesk.core.callback;

import org.json.JSONObject;

/**
 * Result of a login; both sides carry the service's JSON reply.
 */
public interface LoginCallback {
    void onSuccess(JSONObject object);

    void onError(JSONObject object);
}
