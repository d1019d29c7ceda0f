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

    /** The device fingerprint sent with requests: the Android id of this device. */
    public String getDdfp() {
        return android.provider.Settings.Secure.getString(
                ContextProviderService.INSTANCE.getAppContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    public String getModel() {
        return Build.MODEL;
    }
}
