/*
 * Immutable settings for the permission module, built through Builder: a context, an int type, and
 * a callback that runs once the requested permissions are all granted.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * 权限模块配置
 */
public class PermissionConfig {

    public interface Callback {
        void onGranted();
    }

    private final Context mContext;
    private final int mType;
    private final Callback mCallback;

    /**
     * The fields are copied from the builder when build runs, so later builder changes do not
     * reach a built config.
     */
    private PermissionConfig(Builder builder) {
        mContext = builder.mContext;
        mType = builder.mType;
        mCallback = builder.mCallback;
    }

    public Context getContext() {
        return mContext;
    }

    public int getType() {
        return mType;
    }

    public Callback getCallback() {
        return mCallback;
    }

    /** The permissions the driver must grant to take orders: location. */
    public String[] getPermissions() {
        // Returns a new array on each call with fine and coarse location, whatever type is set.
        return new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    public static class Builder {
        private Context mContext;
        private int mType;
        private Callback mCallback;

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setType(int type) {
            mType = type;
            return this;
        }

        public Builder setCallback(Callback callback) {
            mCallback = callback;
            return this;
        }

        /**
         * build checks nothing, so unset fields stay null or zero.
         */
        public PermissionConfig build() {
            return new PermissionConfig(this);
        }
    }
}
