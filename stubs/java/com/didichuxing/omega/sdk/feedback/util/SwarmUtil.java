/* Stand-in for the Omega feedback SDK's swarm util: hands out the app's Application. */
package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

import com.didi.sdk.business.api.ContextProviderService;

public final class SwarmUtil {

    private SwarmUtil() {
    }

    public static Application getApplication() {
        return ContextProviderService.getInstance().getApp();
    }
}
