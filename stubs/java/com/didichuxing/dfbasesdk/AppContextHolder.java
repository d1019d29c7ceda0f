/* Stand-in for the DiDi face/OCR base SDK (AppContextHolder): The application context of the capture SDKs (the one DfBaseSdk was initialized with). */
package com.didichuxing.dfbasesdk;

import android.content.Context;

public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getAppContext() {
        return DfBaseSdk.getContext();
    }
}
