/* Stand-in for the map navigation settings SDK: no settings page here, the request is only logged. */
package com.didi.map.setting.sdk;

import android.content.Context;

public class NavigationSettingManager {

    private static final NavigationSettingManager INSTANCE = new NavigationSettingManager();

    public static NavigationSettingManager getInstance(Context context) {
        return INSTANCE;
    }

    public void openSettingPage(Context context, int scene) {
        android.util.Log.i("NavigationSetting", "settings page not available, scene " + scene);
    }
}
