/* Stand-in for the DiDi face/OCR base SDK (DfBaseSdk): The capture SDKs' base: keeps the application context. */
package com.didichuxing.dfbasesdk;

import android.content.Context;

public final class DfBaseSdk {
    private static Context context;

    private DfBaseSdk() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
