/*
 * Device facts for sug requests: the IMEI comes from SystemUtil and the model name from
 * DeviceInfo.
 */
package com.didi.map.sug.utils;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.security.safecollector.DeviceInfo;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getImei(Context context) {
        return SystemUtil.getIMEI();
    }

    public static String getModel() {
        return DeviceInfo.getModel();
    }
}
