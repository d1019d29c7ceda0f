/* Stand-in for the map settings SDK's settings store: the driver's defaults (traffic on, voice on, 3D, DiDi navigation). */
package com.didi.map.setting.sdk;

import android.content.Context;

public final class MapSettingManager {
    private static final MapSettingManager INSTANCE = new MapSettingManager();

    private MapSettingManager() {
    }

    public static MapSettingManager getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isTrafficEnabled() {
        return true;
    }

    public boolean isVoiceEnabled() {
        return true;
    }

    public boolean isAutoScaleEnabled() {
        return true;
    }

    public boolean isTrueViewCameraOn() {
        return false;
    }

    /** Full-navigation view: 1 heading up, 2 north up. */
    public int getFullNavViewMode() {
        return 1;
    }

    public int getNavMode() {
        return 0;
    }

    /** The navigation app's package, "local" for DiDi's own, "" for none chosen. */
    public String getNavProvider() {
        return "local";
    }

    public void recordNavStart() {
    }
}
