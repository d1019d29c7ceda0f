/* Stand-in for the nav SDK's engine start-up (native engine, resources); no engine here. */
package com.didi.nav.sdk.driver.utils;

import android.content.Context;

public final class NavInitializer {

    private NavInitializer() {
    }

    public static void init(Context context) {
    }
}
