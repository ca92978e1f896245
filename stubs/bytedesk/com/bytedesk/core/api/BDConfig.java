// Stand-in for the customer-service SDK's configuration: switching between support and IM mode has no effect here.
package com.bytedesk.core.api;

import android.content.Context;

/**
 * Mode of the chat screens; the stand-in screens look the same in both modes.
 */
public class BDConfig {
    private static final BDConfig INSTANCE = new BDConfig();

    public static BDConfig getInstance(Context context) {
        return INSTANCE;
    }

    public void switchToKF() {
    }

    public void switchToIM() {
    }
}
