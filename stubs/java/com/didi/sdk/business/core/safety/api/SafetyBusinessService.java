/* Stand-in for the safety SDK's trip sharing: there is no share channel here, so nothing is shared. */
package com.didi.sdk.business.core.safety.api;

import android.app.Activity;

import com.didi.sdk.business.api.serving.model.ServingState;

public class SafetyBusinessService {

    private static final SafetyBusinessService INSTANCE = new SafetyBusinessService();

    public static SafetyBusinessService getInstance() {
        return INSTANCE;
    }

    public void shareTrips(Activity activity, ServingState order) {
    }
}
