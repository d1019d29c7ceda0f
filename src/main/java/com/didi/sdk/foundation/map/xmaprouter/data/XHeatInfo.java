package com.didi.sdk.foundation.map.xmaprouter.data;

/** Heat map settings: refresh period (s), largest radius (m), layer alpha and default zoom. */
public class XHeatInfo {
    public long frequency = 180L;
    public int maxRadius = 50000;
    public double alpha = 0.75d;
    public int defaultZoom = 7;

    @Override
    public String toString() {
        return "XHeatInfo{frequency=" + frequency + ", maxRadius=" + maxRadius + ", alpha=" + alpha
                + ", defaultZoom=" + defaultZoom + "}";
    }
}
