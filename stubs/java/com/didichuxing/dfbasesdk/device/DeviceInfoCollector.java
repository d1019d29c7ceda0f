/* Stand-in for the DiDi face/OCR base SDK (DeviceInfoCollector): Collects the device facts the capture flows report with their results. */
package com.didichuxing.dfbasesdk.device;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoCollector {
    private DeviceInfoCollector() {
    }

    public static JSONObject collect(Context context) {
        JSONObject info = new JSONObject();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("sdkInt", Build.VERSION.SDK_INT);
            info.put("screenWidth", metrics.widthPixels);
            info.put("screenHeight", metrics.heightPixels);
        } catch (JSONException ignored) {
        }
        return info;
    }
}
