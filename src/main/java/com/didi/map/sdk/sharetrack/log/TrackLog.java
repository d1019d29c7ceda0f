package com.didi.map.sdk.sharetrack.log;

import android.util.Log;

/** Navigation-side share-track log; lines carry the tag set by the current navigation. */
public class TrackLog {
    private static String tag = "ShareTrack";

    public static void log(String msg) {
        Log.d(tag, msg);
    }

    public static void log(String format, Object[] args) {
        Log.d(tag, String.format(format, args));
    }

    public static void setTag(String naviTag, String trackTag) {
        tag = naviTag == null ? trackTag : trackTag + naviTag;
    }
}
