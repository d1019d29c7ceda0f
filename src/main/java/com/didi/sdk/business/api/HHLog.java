package com.didi.sdk.business.api;

/**
 * Log of the driver (Hh) business modules.
 */
public class HHLog {

    private static final HHLog INSTANCE = new HHLog();

    public static HHLog getInstance() {
        return INSTANCE;
    }

    public void i(String tag, String msg) {
        LogService.getLogger().info(tag, msg);
    }
}
