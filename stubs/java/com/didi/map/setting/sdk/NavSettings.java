/* Stand-in for the map settings SDK's navigation settings: DiDi's own navigation, no auto navigation, default options. */
package com.didi.map.setting.sdk;

import android.content.Context;

public final class NavSettings {
    private static final NavSettings INSTANCE = new NavSettings();

    private NavSettings() {
    }

    public static NavSettings getInstance(Context context) {
        return INSTANCE;
    }

    /** 101: the order pages navigate by themselves. */
    public int getNavMode() {
        return 0;
    }

    public boolean isAutoNav() {
        return false;
    }

    /** The chosen navigation app: "didi", "amap" or "baidu". */
    public String getNavApp() {
        return "didi";
    }

    public int getNavOption() {
        return 0;
    }
}
