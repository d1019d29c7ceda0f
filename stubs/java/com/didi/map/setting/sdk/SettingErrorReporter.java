/* Stand-in for the map-setting error analytics (Omega): the error is only logged here. */
package com.didi.map.setting.sdk;

import android.util.Log;

public class SettingErrorReporter {
    public static void report(String action, int code) {
        Log.w("SettingErrorReporter", action + " failed: " + code);
    }
}
