/*
 * Reads the package name from the app context supplied by ContextProviderService.INSTANCE.
 */
package com.didichuxing.upgrade.util;

import com.didi.sdk.business.api.ContextProviderService;

public final class AppInfo {
    private AppInfo() {
    }

    public static String getPackageName() {
        return ContextProviderService.INSTANCE.getAppContext().getPackageName();
    }
}
