/*
 * Thin wrappers that write info and error messages to Android's log under Constants.LOG_TAG.
 */
package com.didichuxing.afanty.common.util;

import android.util.Log;

public class FeedbackLog {

    public static void info(String msg) {
        Log.i(Constants.LOG_TAG, msg);
    }

    public static void error(String msg) {
        Log.e(Constants.LOG_TAG, msg);
    }

}
