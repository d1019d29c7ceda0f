/*
 * Immutable tracking configuration assembled with Builder: the application, two host strings and a
 * ParamsProvider for common event parameters. Builder setters return the builder for chaining.
 * build copies the current values into a new TrackConfig, so setting the builder again afterwards
 * does not change configs already built. Any value never set stays null. TrackManager stores the
 * config given to its init and reads the Omega host from it when uploading.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * 埋点配置
 */
public class TrackConfig {

    /**
     * 埋点公共参数
     */
    public abstract static class ParamsProvider {
        /**
         * Each default returns an empty string, so a subclass overrides only the parameters it
         * has.
         */
        public String getPackageName() {
            return "";
        }

        public String getVirtualPackageName() {
            return "";
        }

        public String getChannel() {
            return "";
        }

        public String getCompanyId() {
            return "";
        }
    }

    private final Application mApplication;
    private final String mMasHost;
    private final String mOmegaHost;
    private final ParamsProvider mParamsProvider;

    private TrackConfig(Builder builder) {
        mApplication = builder.mApplication;
        mMasHost = builder.mMasHost;
        mOmegaHost = builder.mOmegaHost;
        mParamsProvider = builder.mParamsProvider;
    }

    public Application getApplication() {
        return mApplication;
    }

    public String getMasHost() {
        return mMasHost;
    }

    public String getOmegaHost() {
        return mOmegaHost;
    }

    public ParamsProvider getParamsProvider() {
        return mParamsProvider;
    }

    public static class Builder {
        private Application mApplication;
        private String mMasHost;
        private String mOmegaHost;
        private ParamsProvider mParamsProvider;

        public Builder setApplication(Application application) {
            mApplication = application;
            return this;
        }

        public Builder setMasHost(String masHost) {
            mMasHost = masHost;
            return this;
        }

        public Builder setOmegaHost(String omegaHost) {
            mOmegaHost = omegaHost;
            return this;
        }

        public Builder setParamsProvider(ParamsProvider paramsProvider) {
            mParamsProvider = paramsProvider;
            return this;
        }

        /**
         * Can be called repeatedly; each call yields a separate config from the values set so far.
         */
        public TrackConfig build() {
            return new TrackConfig(this);
        }
    }
}
