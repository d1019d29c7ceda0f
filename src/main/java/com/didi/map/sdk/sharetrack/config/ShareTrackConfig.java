package com.didi.map.sdk.sharetrack.config;

public class ShareTrackConfig {
    private static int apiLevel = 0;

    public static int getApiLevel() {
        return apiLevel;
    }
}
