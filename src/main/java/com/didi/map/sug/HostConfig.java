/*
 * Holds one process-wide switch between the online and test environments and returns base URLs
 * from it. useOnline and useTest set the flag on the lazily created instance. getPoiHost and
 * getApiHost pick a host by that flag, and the reverse-geo and text-search URLs append a path to
 * the POI host, so every URL follows whichever switch was set last.
 */
package com.didi.map.sug;

/**
 * 环境配置
 */
public class HostConfig {

    // 正式环境
    private static final String ONLINE_POI_HOST = "https://geo-online.example";
    private static final String API_HOST = "https://gateway-online.example";

    // 测试环境
    private static final String TEST_POI_HOST = "https://geo-test.example";
    private static final String COMMON_HOST = "https://gateway-test.example";

    private static HostConfig instance = null;

    /**
     * Starts true, so the online hosts are returned until useTest is called.
     */
    private boolean online = true;

    private HostConfig() {
    }

    public static HostConfig getInstance() {
        if(instance == null) {
            instance = new HostConfig();
        }

        return instance;
    }

    public static void useOnline() {
        HostConfig instance = getInstance();
        instance.online = true;
    }

    public static void useTest() {
        HostConfig instance = getInstance();
        instance.online = false;
    }

    public boolean isOnline() {
        return online;
    }

    public String getPoiHost() {
        if (online) {
            return ONLINE_POI_HOST;
        } else {
            return TEST_POI_HOST;
        }
    }

    public String getReverseGeoUrl() {
        return getPoiHost() + "/reversegeo";
    }

    public String getTextSearchUrl() {
        return getPoiHost() + "/textsearch";
    }

    public String getApiHost() {
        if (online) {
            return API_HOST;
        } else {
            return COMMON_HOST;
        }
    }
}
