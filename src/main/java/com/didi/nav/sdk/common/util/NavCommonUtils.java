/*
 * Static helpers that wrap text in a NavMessage, read the last known fix from the location
 * manager, and measure the distance between two points.
 */
package com.didi.nav.sdk.common.util;

import android.content.Context;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.model.NavMessage;
import com.didi.nav.sdk.common.utils.LocationUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

public final class NavCommonUtils {

    private NavCommonUtils() {
    }

    public static NavMessage buildTextMessage(String text) {
        return new NavMessage(text);
    }

    /** The driver's last fix, or null. */
    public static LatLng getCurrentLatLng(Context context) {
        // Null when the manager has no last fix, because LocationUtils.toLatLng maps null to null.
        return LocationUtils.toLatLng(DIDILocationManager.getInstance(context).getLastKnownLocation());
    }

    /** Metres between two points. */
    public static double distance(double lng1, double lat1, double lng2, double lat2) {
        // This method takes longitude first, but distanceBetween takes latitude first, so the
        // pairs are swapped here; callers must pass lng, lat in that order.
        return DIDILocation.distanceBetween(lat1, lng1, lat2, lng2);
    }
}
