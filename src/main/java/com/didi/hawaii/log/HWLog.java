package com.didi.hawaii.log;

import android.util.Log;

public final class HWLog {

    private HWLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(int level, String tag, String msg) {
        Log.println(level > 1 ? Log.WARN : Log.DEBUG, tag, msg);
    }

    /** Writes a binary record (e.g. a route answer) to the log: its type and size here, as Logcat takes no bytes. */
    public static void binaryLog(byte type, byte[] data) {
        Log.d("HWBinaryLog", "type=" + type + " size=" + (data == null ? 0 : data.length));
    }
}
