/* Stand-in for the map settings SDK's quick-setting window; no window here. */
package com.didi.map.setting.sdk;

public final class MapQuickSettingWindowActivity {

    private MapQuickSettingWindowActivity() {
    }

    public static void closeWindow() {
    }
}
