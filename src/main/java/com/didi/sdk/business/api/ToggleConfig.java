/*
 * Immutable settings for the toggle service, built through Builder: a context, a base URL, a
 * namespace and a provider of extra parameters.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import java.util.Map;

/**
 * 开关服务配置
 */
public class ToggleConfig {

    /**
     * Supplies the extra parameters as a map whenever it is called.
     */
    public interface ExtraProvider {
        Map<String, Object> getExtra();
    }

    private final Context mContext;
    private final String mBaseUrl;
    private final String mNamespace;
    private final ExtraProvider mExtraProvider;

    /**
     * Values are copied from the builder when build runs, so later builder changes do not reach a
     * built config.
     */
    private ToggleConfig(Builder builder) {
        mContext = builder.mContext;
        mBaseUrl = builder.mBaseUrl;
        mNamespace = builder.mNamespace;
        mExtraProvider = builder.mExtraProvider;
    }

    public Context getContext() {
        return mContext;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public String getNamespace() {
        return mNamespace;
    }

    public ExtraProvider getExtraProvider() {
        return mExtraProvider;
    }

    public static class Builder {
        private Context mContext;
        private String mBaseUrl;
        private String mNamespace;
        private ExtraProvider mExtraProvider;

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }

        public Builder setNamespace(String namespace) {
            mNamespace = namespace;
            return this;
        }

        /**
         * The provider is only stored here, not called.
         */
        public Builder setExtraProvider(ExtraProvider extraProvider) {
            mExtraProvider = extraProvider;
            return this;
        }

        /**
         * build checks nothing, so any field left unset is null.
         */
        public ToggleConfig build() {
            return new ToggleConfig(this);
        }
    }
}
