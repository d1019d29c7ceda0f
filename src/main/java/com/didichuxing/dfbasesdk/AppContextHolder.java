package com.didichuxing.dfbasesdk;

import android.content.Context;

/** The application context of the capture SDKs (the one DfBaseSdk was initialized with). */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getAppContext() {
        return DfBaseSdk.getContext();
    }
}
