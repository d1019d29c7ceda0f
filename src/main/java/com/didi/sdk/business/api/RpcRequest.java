/*
 * An immutable description of one server call, made up of the application, host and path, put
 * together with Builder.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * 一次服务端调用：域名 + 接口路径
 */
public class RpcRequest {

    private final Application mApplication;
    private final String mHost;
    private final String mPath;

    /**
     * The fields are copied from the builder when build runs; any field left unset stays null.
     */
    private RpcRequest(Builder builder) {
        mApplication = builder.mApplication;
        mHost = builder.mHost;
        mPath = builder.mPath;
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * Host and path are kept apart; nothing here joins them into a URL.
     */
    public String getHost() {
        return mHost;
    }

    public String getPath() {
        return mPath;
    }

    public static class Builder {
        private Application mApplication;
        private String mHost;
        private String mPath;

        public Builder application(Application application) {
            mApplication = application;
            return this;
        }

        public Builder host(String host) {
            mHost = host;
            return this;
        }

        public Builder path(String path) {
            mPath = path;
            return this;
        }

        public RpcRequest build() {
            return new RpcRequest(this);
        }
    }
}
