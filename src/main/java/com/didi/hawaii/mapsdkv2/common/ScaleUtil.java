package com.didi.hawaii.mapsdkv2.common;

import com.didi.map.common.utils.MathBaseUtil;

public final class ScaleUtil {
    private ScaleUtil() {
    }

    /** Scale of a zoom level against the zoom-20 pixel grid (1 at zoom 20, halved per level below). */
    public static double scaleForZoom(int zoom) {
        return MathBaseUtil.getScaleFrom20(zoom);
    }
}
