/* Stand-in for the driver app's navigation-settings module: opens the navigation the driver chose there; no module here. */
package com.didi.nav.sdk.driver.utils;

import android.content.Context;

public final class DriverSettingFunctions {

    private DriverSettingFunctions() {
    }

    public static void openNavigation(Context context, String orderId, boolean open, boolean fromUser) {
    }

    public static void handleNavSwitch(Context context, String orderId, boolean open, boolean fromUser) {
    }

    public static void showSettingPage(Context context, Object navigationManager, String travelId, String orderId,
            boolean fromNav) {
    }

    public static void bindNavigation(Context context, Object navigationPresenter, Object map, boolean fullNav) {
    }

    public static void release(Context context) {
    }

    public static void unregister(Context context) {
    }
}
