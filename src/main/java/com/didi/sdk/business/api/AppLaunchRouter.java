package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the app the way the launcher does (for entries from outside, e.g. WeChat).
 */
public class AppLaunchRouter {

    private static final AppLaunchRouter INSTANCE = new AppLaunchRouter();

    public static AppLaunchRouter getInstance() {
        return INSTANCE;
    }

    public Intent createLaunchIntent(Activity activity) {
        return LaunchRouter.getInstance().getLaunchIntent(activity);
    }

    public void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
