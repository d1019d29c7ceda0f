/* Stand-in for the map settings SDK: the driver's navigation choices; here DiDi's own navigation with default options. */
package com.didi.map.setting.sdk;

import android.content.Context;

public final class MapSettings {
    private static final MapSettings INSTANCE = new MapSettings();

    private MapSettings() {
    }

    public static MapSettings getInstance(Context context) {
        return INSTANCE;
    }

    /** The chosen navigation app: "didi" (in app), "amap" or "baidu". */
    public String getMapType() {
        return "didi";
    }

    public boolean isMapSettingEnabled() {
        return false;
    }

    /** Route preferences (avoid jams, tolls, highways) as engine option bits. */
    public int getNavOptions() {
        return 0;
    }

    public void clear() {
    }
}
