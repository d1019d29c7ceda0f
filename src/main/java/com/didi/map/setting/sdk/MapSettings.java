package com.didi.map.setting.sdk;

import android.content.Context;

import com.didi.map.setting.sdk.business.data.MapSettingData;

/** The driver's navigation choices for a trip, read once from the saved settings until {@link #clear()}. */
public final class MapSettings {
    private static volatile MapSettings instance;

    private final Context context;
    private MapSettingData tripSetting;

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
        if (tripSetting == null) {
            tripSetting = MapSettingManager.getInstance(context).getSetting();
        }
        return tripSetting;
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

    /** The next trip reads the saved settings again. */
    public void clear() {
        tripSetting = null;
    }
}
