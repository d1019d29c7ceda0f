/*
 * Static getters for device and app facts: the IMEI comes from SystemUtil, and the version name
 * comes from DeviceInfo for the given context.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.security.safecollector.DeviceInfo;

/** Device facts the nav SDK sends with its requests. */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getImei(Context context) {
        return SystemUtil.getIMEI();
    }

    public static String getAppVersion(Context context) {
        return DeviceInfo.getVersionName(context);
    }
}
