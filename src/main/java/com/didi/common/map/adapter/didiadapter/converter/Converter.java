package com.didi.common.map.adapter.didiadapter.converter;

import com.didi.common.map.model.LatLng;

/** Converts DiDi map SDK values to the common map model. */
public class Converter {
    public static LatLng convertFromDidiLatLng(com.didi.map.outer.model.LatLng latLng) {
        return latLng == null ? null : new LatLng(latLng.latitude, latLng.longitude);
    }
}
