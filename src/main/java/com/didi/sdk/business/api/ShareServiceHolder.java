/*
 * Holds the current share service in one shared instance; it stays null until set.
 */
package com.didi.sdk.business.api;

/**
 * 持有当前的分享服务
 */
public class ShareServiceHolder {

    private static final ShareServiceHolder INSTANCE = new ShareServiceHolder();

    /**
     * Volatile, so a provider set on one thread is seen by readers on other threads.
     */
    private volatile ShareServiceProvider shareServiceProvider;

    public static ShareServiceHolder getInstance() {
        return INSTANCE;
    }

    public ShareServiceProvider getShareServiceProvider() {
        return shareServiceProvider;
    }

    public void setShareServiceProvider(ShareServiceProvider shareServiceProvider) {
        this.shareServiceProvider = shareServiceProvider;
    }
}
