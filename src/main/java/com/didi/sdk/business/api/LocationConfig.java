/*
 * Holds the settings the location service is initialised with, built once through a Builder and
 * read through getters. The driver state provider also supplies the city update settings, from
 * which getCityIdConfig derives the URL of the city id lookup.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * 定位服务配置
 */
public class LocationConfig {

    /**
     * 司机状态，以及城市更新的参数
     */
    public interface DriverStateProvider {
        /**
         * A null result makes getCityIdConfig return null, which leaves LocationService's periodic
         * city id lookup off.
         */
        CityUpdateProvider getCityUpdateProvider();

        boolean isOnline();

        boolean isServing();

        interface CityUpdateProvider {
            String getHost();

            /**
             * Delay between lookups; it is passed to Handler.postDelayed, so it is in
             * milliseconds.
             */
            long getUpdateInterval();

            /**
             * Retries granted to each lookup after a failure.
             */
            int getMaxRetryCount();

            boolean isIgnoreBlacklist();

            String getPath();
        }
    }

    private final Application mApplication;
    private final SourceType mSourceType;
    private final String mModule;
    private final boolean mEnabled;
    private final String mKey;
    private final DriverStateProvider mDriverStateProvider;

    /**
     * Copies the builder's fields once; later builder changes do not reach a built config.
     */
    private LocationConfig(Builder builder) {
        mSourceType = builder.mSourceType;
        mApplication = builder.mApplication;
        mModule = builder.mModule;
        mEnabled = builder.mEnabled;
        mKey = builder.mKey;
        mDriverStateProvider = builder.mDriverStateProvider;
    }

    public Application getApplication() {
        return mApplication;
    }

    public SourceType getSourceType() {
        return mSourceType;
    }

    public String getModule() {
        return mModule;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public String getKey() {
        return mKey;
    }

    public DriverStateProvider getDriverStateProvider() {
        return mDriverStateProvider;
    }

    /** Where the city id is looked up: the city update provider's host and path; null without one. */
    public CityIdConfig getCityIdConfig() {
        DriverStateProvider.CityUpdateProvider provider =
                mDriverStateProvider == null ? null : mDriverStateProvider.getCityUpdateProvider();
        if (provider == null) {
            return null;
        }
        // The host is resolved through NetManager, then joined to the path with one slash: host
        // "h/" or "h" with path "p" both give "h/p".
        String host = com.didi.sdk.foundation.net.NetManager.getHost(provider.getHost());
        // A new config is built on every call; the request has no body and does not ask for the
        // county.
        return new CityIdConfig(new GeoRequest(host + (host.endsWith("/") ? "" : "/") + provider.getPath(), null, false));
    }

    public static class CityIdConfig {
        public final GeoRequest geoRequest;

        CityIdConfig(GeoRequest geoRequest) {
            this.geoRequest = geoRequest;
        }
    }

    public static class GeoRequest {
        public final String url;
        public final String body;
        public final boolean needCounty;

        GeoRequest(String url, String body, boolean needCounty) {
            this.url = url;
            this.body = body;
            this.needCounty = needCounty;
        }
    }

    /**
     * Unset fields stay null, and enabled stays false.
     */
    public static class Builder {
        private Application mApplication;
        private SourceType mSourceType;
        private String mModule;
        private boolean mEnabled;
        private String mKey;
        private DriverStateProvider mDriverStateProvider;

        public Builder setApplication(Application application) {
            mApplication = application;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            mSourceType = sourceType;
            return this;
        }

        public Builder setModule(String module) {
            mModule = module;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            mEnabled = enabled;
            return this;
        }

        public Builder setKey(String key) {
            mKey = key;
            return this;
        }

        public Builder setDriverStateProvider(DriverStateProvider driverStateProvider) {
            mDriverStateProvider = driverStateProvider;
            return this;
        }

        /**
         * Nothing is checked here; an application is needed only where LocationService uses it,
         * for starting GPS when enabled and for the toggle state.
         */
        public LocationConfig build() {
            return new LocationConfig(this);
        }
    }
}
