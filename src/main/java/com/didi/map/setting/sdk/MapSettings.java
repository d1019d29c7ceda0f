package com.didi.map.setting.sdk;

import android.content.Context;

import com.didi.map.setting.sdk.business.data.MapSettingData;

/** The driver's navigation choices for a trip: each read gives the settings saved last. */
public final class MapSettings {
    private static volatile MapSettings instance;

    private final Context context;

    private MapSettings(Context context) {
        this.context = context.getApplicationContext();
    }

    public static MapSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (MapSettings.class) {
                if (instance == null) {
                    instance = new MapSettings(context);
                }
            }
        }
        return instance;
    }

    private MapSettingData setting() {
        return MapSettingManager.getInstance(context).getSetting();
    }

    /** The chosen navigation app: "didi" (in app), "amap" or "baidu". */
    public String getMapType() {
        return toMapType(setting().naviType);
    }

    static String toMapType(String naviType) {
        if (naviType == null || "local".equals(naviType) || naviType.isEmpty()) {
            return "didi";
        }
        return naviType.startsWith("com.autonavi") ? "amap" : "baidu";
    }

    /** The driver saved settings of their own. */
    public boolean isMapSettingEnabled() {
        return MapSettingStore.getInstance(context).getSettingData() != null;
    }

    /** The navigation app the driver chose ("local" for the in-app one, else its package name); "" when none is saved. */
    public String getNavPackageName() {
        MapSettingData saved = MapSettingStore.getInstance(context).getSettingData();
        return saved == null || saved.naviType == null ? "" : saved.naviType;
    }

    /** Route preferences (avoid jams, tolls, highways) as engine option bits: the settings hold none. */
    public int getNavOptions() {
        return 0;
    }

    /** Nothing is kept between reads, so nothing is left to clear when a trip ends. */
    public void clear() {
    }
}
