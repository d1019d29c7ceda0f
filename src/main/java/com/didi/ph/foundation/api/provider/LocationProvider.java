package com.didi.ph.foundation.api.provider;

/**
 * 经纬度信息提供器
 */
public interface LocationProvider {
    /**
     * 提供当前有效位置纬度
     *
     * @return 有效位置纬度
     */
    double getLatitude();

    /**
     * 提供当前有效位置经度
     *
     * @return 有效位置经度
     */
    double getLongitude();
}
