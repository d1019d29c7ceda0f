package com.didi.map.setting.sdk;

import android.content.Context;

/** The driver's navigation settings of an order's pickup. */
public final class NavSettings {
    private static volatile NavSettings instance;

    private final Context context;

    private NavSettings(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NavSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (NavSettings.class) {
                if (instance == null) {
                    instance = new NavSettings(context);
                }
            }
        }
        return instance;
    }

    /** 101: the order pages navigate by themselves, when the driver chose auto navigation for trips. */
    public int getNavMode() {
        return MapSettingManager.getInstance(context).getSetting().tripAutoNav ? 101 : 0;
    }

    public boolean isAutoNav() {
        return MapSettingManager.getInstance(context).getSetting().autoNav;
    }

    /** The chosen navigation app: "didi", "amap" or "baidu". */
    public String getNavApp() {
        return MapSettings.toMapType(MapSettingManager.getInstance(context).getSetting().naviType);
    }

    /** Route preference bits: the settings hold none. */
    public int getNavOption() {
        return 0;
    }
}
