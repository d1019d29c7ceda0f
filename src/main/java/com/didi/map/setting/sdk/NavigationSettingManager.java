package com.didi.map.setting.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Opens the navigation settings page. */
public class NavigationSettingManager {

    private static final NavigationSettingManager INSTANCE = new NavigationSettingManager();

    public static NavigationSettingManager getInstance(Context context) {
        return INSTANCE;
    }

    /** {@code scene}: where the page is opened from (0 when not known). */
    public void openSettingPage(Context context, int scene) {
        Intent intent = new Intent(context, MapSettingActivity.class).putExtra(MapSettingActivity.EXTRA_SCENE, scene);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
