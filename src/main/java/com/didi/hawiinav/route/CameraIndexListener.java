package com.didi.hawiinav.route;

import com.didi.map.outer.model.LatLng;

/**
 * 地图视野变化监听器
 */
public interface CameraIndexListener {
    /**
     * 视野变化回调
     *
     * @param currentIndex
     */
    void onIndexChanged(int currentIndex, LatLng center);
}
