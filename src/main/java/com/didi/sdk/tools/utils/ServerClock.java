package com.didi.sdk.tools.utils;

import com.didi.sdk.business.api.ConfigService;

import java.util.TimeZone;

/**
 * 时间：与服务端同步的当前时间，当前时区相对 UTC 的偏移（分钟）
 */
public final class ServerClock {

    /** The server-synced clock. */
    public static final ServerClock timer = new ServerClock();

    public static final ServerClock instance = timer;

    private ServerClock() {
    }

    /** The server time now, in milliseconds ({@link ConfigService}'s server time). */
    public long now() {
        return ConfigService.getInstance().getServerConfig().getServerTime() * 1000L;
    }

    public long currentTime() {
        return now();
    }

    public static String getTimeZoneOffset() {
        return String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
    }
}
