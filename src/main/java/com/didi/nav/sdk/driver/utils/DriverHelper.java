package com.didi.nav.sdk.driver.utils;

import android.content.Context;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/** The passenger-location settings of the driver pages (remote toggle "map_passenger_location") and their tracking. */
public final class DriverHelper {

    private static final String TOGGLE = "map_passenger_location";

    private DriverHelper() {
    }

    /** How old (ms) a passenger's fix may be to be shown. */
    public static long getPassengerValidTime() {
        IToggle toggle = Apollo.getToggle(TOGGLE);
        return toggle.getExperiment().getParam("valid_time", 300_000L);
    }

    /** How far (m) from the driver a passenger may be to be shown. */
    public static int getMaxPassengerDistance() {
        IToggle toggle = Apollo.getToggle(TOGGLE);
        return toggle.getExperiment().getParam("max_distance", 3000);
    }

    /** A passenger marker was shown in a scene of the order. */
    public static void recordEvent(Context context, String scene, String extra) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("scene", scene);
        attrs.put("extra", extra);
        OmegaSDK.trackEvent("map_psg_location_show", attrs);
    }
}
