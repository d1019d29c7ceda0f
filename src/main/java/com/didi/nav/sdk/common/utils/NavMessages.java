/*
 * Builds a NavEvent from text, and converts a location fix to LatLng through LocationUtils, which
 * yields null for a null fix.
 */
package com.didi.nav.sdk.common.utils;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.model.NavEvent;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

public final class NavMessages {

    private NavMessages() {
    }

    public static NavEvent create(String text) {
        return new NavEvent(text);
    }

    public static LatLng fromLocation(DIDILocation location) {
        return LocationUtils.toLatLng(location);
    }
}
