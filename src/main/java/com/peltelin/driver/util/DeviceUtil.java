package com.peltelin.driver.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class DeviceUtil {

    private DeviceUtil() {
    }

    /** Stable description of this device: brand, model, fingerprint and the Android id. */
    public static String getDeviceInfo(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return Build.BRAND + "|" + Build.MODEL + "|" + Build.FINGERPRINT + "|" + androidId;
    }
}
