/* Stand-in for the DiDi face/OCR base SDK (DeviceInfoStore): Keeps the last collected device info for the reports that follow. */
package com.didichuxing.dfbasesdk.utils;

import org.json.JSONObject;

public final class DeviceInfoStore {
    private static volatile JSONObject deviceInfo;

    private DeviceInfoStore() {
    }

    public static void setDeviceInfo(JSONObject info) {
        deviceInfo = info;
    }

}
