/*
 * Keeps the location config and the driver's city id, and reads positions from GpsHost. init
 * stores the config, starts GpsHost when enabled and, when a city id config can be built, starts a
 * main-thread loop that looks up the city id at the provider's interval. Position getters read the
 * latest fix on each call.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.location.LocationFlavor;

/**
 * 定位服务：保存配置，位置取自定位 SDK
 */
public class LocationService {

    private static final LocationService INSTANCE = new LocationService();

    private LocationConfig mLocationConfig;

    /**
     * Volatile, so a value set by setCityId is seen by readers on any thread; it stays 0 until a
     * lookup succeeds or setCityId is called.
     */
    private volatile int mCityId;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** 按城市更新间隔反解城市id */
    private final Runnable mCityIdUpdate = new Runnable() {
        @Override
        public void run() {
            // Posted only when init found a city update provider, so the chain of getters is
            // non-null here; the provider is read again on every run.
            LocationConfig.DriverStateProvider.CityUpdateProvider provider =
                    mLocationConfig.getDriverStateProvider().getCityUpdateProvider();
            updateCityId(provider.getMaxRetryCount());
            // Reposts itself, so the loop runs until the next init removes it.
            mHandler.postDelayed(this, provider.getUpdateInterval());
        }
    };

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public void init(LocationConfig config) {
        mLocationConfig = config;
        if (config.isEnabled()) {
            GpsHost.start(config.getApplication());
        }
        // Removing first keeps a repeated init from running two loops at once.
        mHandler.removeCallbacks(mCityIdUpdate);
        if (config.getCityIdConfig() != null) {
            mHandler.post(mCityIdUpdate);
        }
    }

    /** 反解城市id并记下；失败或城市有变时按剩余次数重试 */
    private void updateCityId(final int retryCount) {
        LocationFlavor.updateCityId(new LocationServiceProvider.GetCityIdCallback() {
            @Override
            public void onSuccess(String cityId) {
                // The city id arrives as a string and is stored as an int.
                setCityId(Integer.parseInt(cityId));
            }

            @Override
            public void onFail() {
                if (retryCount > 0) {
                    updateCityId(retryCount - 1);
                }
            }
        }, isRetry -> {
            if (isRetry) {
                // When the lookup asks for a retry, it runs again with one fewer retry left.
                updateCityId(retryCount - 1);
            }
        }, retryCount);
    }

    /** 司机当前所在城市 */
    public int getCityId() {
        return mCityId;
    }

    /** 城市更新后记下新城市 */
    public void setCityId(int cityId) {
        mCityId = cityId;
    }

    public LocationConfig getLocationConfig() {
        return mLocationConfig;
    }

    /**
     * 最近一次定位
     */
    public static class Location {
        public final double lat;
        public final double lng;
        public final int coordinateType;

        Location(double lat, double lng, int coordinateType) {
            this.lat = lat;
            this.lng = lng;
            this.coordinateType = coordinateType;
        }
    }

    public Location getLastLocation() {
        GpsHost.Fix fix = GpsHost.lastFix();
        return fix == null ? null : new Location(fix.lat, fix.lng, fix.coordinateType);
    }

    public Location lastLocation() {
        return getLastLocation();
    }

    public double getLatitude() {
        Location location = getLastLocation();
        // Without a fix, both coordinates read as 0.
        return location == null ? 0 : location.lat;
    }

    public double getLongitude() {
        Location location = getLastLocation();
        return location == null ? 0 : location.lng;
    }

    public double getLat() {
        return getLatitude();
    }

    public double getLng() {
        return getLongitude();
    }

    /**
     * 系统定位开关：0 关闭，1 开启（GPS 与网络定位），2 仅网络定位（节电模式），3 仅 GPS
     */
    public int getToggleState() {
        // Before init there is no application to ask, so the state is 0.
        if (mLocationConfig == null) {
            return 0;
        }
        LocationManager manager = (LocationManager) mLocationConfig.getApplication().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !manager.isLocationEnabled()) {
            return 0;
        }
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // For example, network on and GPS off gives 2, while both off gives 0.
        return gps && network ? 1 : network ? 2 : gps ? 3 : 0;
    }
}
