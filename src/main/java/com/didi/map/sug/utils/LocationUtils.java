package com.didi.map.sug.utils;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

public final class LocationUtils {

    private LocationUtils() {
    }

    /** The latest fix of the location SDK, or null before the first one. */
    public static DIDILocation getLastLocation(Context context) {
        return DIDILocationManager.getInstance(context).getLastKnownLocation();
    }
}
