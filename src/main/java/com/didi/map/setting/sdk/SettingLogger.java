/*
 * Writes an info-level logcat line under the fixed tag "MapSetting", with the caller's tag put in
 * front of the message.
 */
package com.didi.map.setting.sdk;

import android.util.Log;

public class SettingLogger {
    public static void log(String tag, String msg) {
        Log.i("MapSetting", tag + msg);
    }
}
