/*
 * Declares the foreground state values, 1 for active and 0 for inactive, and their change
 * listener.
 */
package com.didi.sdk.business.api;

/**
 * 应用前后台状态服务的类型
 */
public interface AppStateServiceProvider {

    /** 前台 */
    int STATE_ACTIVE = 1;
    /** 后台 */
    int STATE_INACTIVE = 0;

    interface ForegroundStateChangeListener {
        void onForegroundStateChanged(int state);
    }
}
