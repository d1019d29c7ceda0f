/*
 * Settings for the broadcast-order module, built through Builder and fixed after build. It carries
 * the Application that BroadOrderManager.init passes to app-state tracking.
 */
package com.didi.sdk.business.core.broadorder.api;

import android.app.Application;

/**
 * 播单模块配置
 */
public class BroadOrderConfig {

    private final Application mApplication;

    private BroadOrderConfig(Builder builder) {
        mApplication = builder.mApplication;
    }

    public Application getApplication() {
        return mApplication;
    }

    public static class Builder {
        private Application mApplication;

        public Builder application(Application application) {
            mApplication = application;
            return this;
        }

        /**
         * build does not check the application; if it was never set, getApplication returns null.
         */
        public BroadOrderConfig build() {
            return new BroadOrderConfig(this);
        }
    }
}
