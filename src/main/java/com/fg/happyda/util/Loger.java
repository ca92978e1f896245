/*
 * Wraps android.util.Log so that each call first asks isD() before writing. isD() returns false
 * without reading isDebug, so none of these methods produce any log output.
 */
package com.fg.happyda.util;

import android.util.Log;

public class Loger {

    private static final String TAG = "XDTX——Loger";
    public static  boolean isDebug = true;

    /**
     * Gate checked by every logging method below; its constant false result stops them all before
     * they reach Log.
     */
    public static boolean isD(){
        return false;
    }

    public static void d(String log){
        if (isD())
            Log.d(TAG,log);
    }

    public static void e(String log){
        if (isD())
            Log.e(TAG,log);
    }


    /**
     * The two-argument overloads log under a tag the caller supplies instead of the shared TAG.
     */
    public static void d(String tag, String msg) {
        if (isD())
            Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (isD()) Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isD()) Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (isD()) Log.w(tag, msg);
    }
}
