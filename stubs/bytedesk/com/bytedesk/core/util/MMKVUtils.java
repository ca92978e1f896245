// Stand-in for the customer-service SDK's key-value storage set-up: nothing is stored here.
package com.bytedesk.core.util;

import android.content.Context;

/**
 * Storage of the chat SDK; there is nothing to initialise in the stand-in.
 */
public class MMKVUtils {

    public static void init(Context context) {
    }
}
