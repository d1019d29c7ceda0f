/*
 * Opens the system location settings page, and declares the callback that a city id lookup answers
 * with.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * 定位服务：打开系统定位开关页
 */
public class LocationServiceProvider {

    private static final LocationServiceProvider INSTANCE = new LocationServiceProvider();

    public static LocationServiceProvider getInstance() {
        return INSTANCE;
    }

    /** Answer of a city id lookup (reverse geocoding of the position). */
    public interface GetCityIdCallback {
        /**
         * LocationService parses this id with Integer.parseInt.
         */
        void onSuccess(String cityId);

        void onFail();
    }

    public void openLocationTogglePage(Context context, Object extra) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
