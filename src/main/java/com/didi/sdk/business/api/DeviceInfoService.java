package com.didi.sdk.business.api;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceInfoService {

    private static final DeviceInfoService INSTANCE = new DeviceInfoService();

    public static DeviceInfoService getInstance() {
        return INSTANCE;
    }

    public String getModel() {
        return Build.MODEL;
    }
}
