/*
 * Loads IAppInfo through ServiceLoader on the first get and caches it. With no registered
 * provider, next() throws NoSuchElementException.
 */
package com.didi.sdk.business.api;

import java.util.ServiceLoader;

/**
 * 应用信息的提供方：SPI 登记的 {@link IAppInfo}
 */
public final class AppInfoProvider {

    private static volatile IAppInfo sAppInfo;

    private AppInfoProvider() {
    }

    public static IAppInfo get() {
        if (sAppInfo == null) {
            sAppInfo = ServiceLoader.load(IAppInfo.class).iterator().next();
        }
        return sAppInfo;
    }
}
