package com.didi.sdk.tools.utils;

import java.util.TimeZone;

/**
 * 当前时区相对 UTC 的偏移（分钟）
 */
public final class navStatus {

    private navStatus() {
    }

    public static String getTimeZoneOffset() {
        return String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
    }
}
