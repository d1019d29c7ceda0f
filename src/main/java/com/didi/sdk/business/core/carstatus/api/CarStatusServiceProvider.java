/*
 * Going online sets ONLINE through OnlineStateBusinessService, which notifies listeners only if
 * the driver was offline.
 */
package com.didi.sdk.business.core.carstatus.api;

/**
 * 出车：司机出车（上线听单）
 */
public class CarStatusServiceProvider {

    private static final CarStatusServiceProvider INSTANCE = new CarStatusServiceProvider();

    public static CarStatusServiceProvider getInstance() {
        return INSTANCE;
    }

    public void openCarStatus() {
        OnlineStateBusinessService.getInstance().goOnline();
    }
}
