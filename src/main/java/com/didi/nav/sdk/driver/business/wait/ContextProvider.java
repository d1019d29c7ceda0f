package com.didi.nav.sdk.driver.business.wait;

import android.content.Context;

import com.didi.ph.foundation.sdk.FoundationSdk;

/** The application context, for work that outlives the page. */
final class ContextProvider {

    private ContextProvider() {
    }

    static Context get() {
        return FoundationSdk.getApplication();
    }
}
