package com.didi.sdk.foundation.push;

import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.DriverInfoService;

/**
 * What the push module needs to know of the driver and the app.
 */
public final class PushInfoProvider {

    private PushInfoProvider() {
    }

    /** Login token (the passport ticket). */
    public static String getTicket() {
        return PushConfig.getTicket();
    }

    /** Driver uid, "0" when none. */
    public static String getUid() {
        String uid = DriverInfoService.INSTANCE.getUid();
        return uid.isEmpty() ? "0" : uid;
    }

    /** Driver phone. */
    public static String getPhone() {
        return DriverInfoService.INSTANCE.getPhone();
    }

    /** Push in debug mode: as the app's push config says, else a debug build. */
    public static boolean isDebug() {
        com.didi.sdk.business.api.push.PushConfig config = com.didi.sdk.foundation.push.didi.DiPushManager.INSTANCE.getConfig();
        return config != null ? config.getDebug() : AppInfoService.INSTANCE.isDebug();
    }

    /** App type (product id). */
    public static int getAppType() {
        return AppInfoService.INSTANCE.getProductId();
    }
}
