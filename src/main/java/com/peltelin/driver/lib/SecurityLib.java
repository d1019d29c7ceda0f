package com.peltelin.driver.lib;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogService;
import com.peltelin.driver.util.DeviceUtil;
import com.peltelin.driver.util.HashUtil;

import java.io.File;

/**
 * JNI wrapper for the native token decoder.
 */
public final class SecurityLib {

    private static volatile String cachedKey;

    /**
     * Decode a token string with the native library.
     *
     * @param context context passed to the native decoder
     * @param token   token string to decode
     * @return decoded string, or null on failure
     */
    public static String decrypt(Context context, String token) {
        // Null context or empty token returns null without calling native code.
        if (context == null || TextUtils.isEmpty(token)) {
            return null;
        }
        try {
            return decodeToken(context, token);
        } catch (Exception e) {
            LogService.getInstance()
                    .error("decodeToken has exception!");
            return null;
        }
    }

    /**
     * Get the key string for the given context.
     * Derived from device info + system build.prop modification time.
     */
    public static String getKey(Context context) {
        if (context == null) {
            return null;
        }
        // Computed once per process; later changes to device info or the file time are not picked
        // up.
        if (cachedKey == null) {
            synchronized (SecurityLib.class) {
                String raw = buildKeySource(context);
                cachedKey = HashUtil.hash(raw);
            }
        }
        return cachedKey;
    }

    private static String buildKeySource(Context context) {
        String deviceInfo = DeviceUtil.getDeviceInfo(context);
        // Include system build.prop modification time
        File buildProp = new File("/system/build.prop");
        // File.lastModified() returns 0 when the file is missing or unreadable.
        long modTime = buildProp.lastModified();
        return deviceInfo + HashUtil.hash(String.valueOf(modTime));
    }

    private SecurityLib() {
    }

    private static native String decodeToken(Context context, String token);
}
