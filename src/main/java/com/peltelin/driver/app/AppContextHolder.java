package com.peltelin.driver.app;

import android.content.Context;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * The app's context for the app's own classes (the one ContextProviderService holds).
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static Context getAppContext() {
        return ContextProviderService.getInstance().getAppContext();
    }
}
