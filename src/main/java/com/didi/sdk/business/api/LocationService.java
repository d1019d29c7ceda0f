package com.didi.sdk.business.api;

/**
 * 定位服务：保存配置，位置取自定位 SDK
 */
public class LocationService {

    private static final LocationService INSTANCE = new LocationService();

    private LocationConfig mLocationConfig;

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public void init(LocationConfig config) {
        mLocationConfig = config;
        if (config.isEnabled()) {
            GpsHost.start(config.getApplication());
        }
    }

    public LocationConfig getLocationConfig() {
        return mLocationConfig;
    }

    public double getLatitude() {
        GpsHost.Fix fix = GpsHost.lastFix();
        return fix == null ? 0 : fix.lat;
    }

    public double getLongitude() {
        GpsHost.Fix fix = GpsHost.lastFix();
        return fix == null ? 0 : fix.lng;
    }
}
