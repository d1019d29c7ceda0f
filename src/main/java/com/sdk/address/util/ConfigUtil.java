/*
 * Reads remote boolean toggles by key through the toggle library and exposes whether this build is
 * a debug build.
 */
package com.sdk.address.util;

import com.didichuxing.apollo.sdk.Apollo;
import com.sdk.address.BuildConfig;

/**
 * 地址页的远程开关
 */
public class ConfigUtil {
    public static boolean getBoolean(String key, boolean defaultValue) {
        return Apollo.getToggle(key, defaultValue).allow();
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }
}
