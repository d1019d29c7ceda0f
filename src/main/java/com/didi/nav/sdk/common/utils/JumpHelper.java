package com.didi.nav.sdk.common.utils;

import android.content.Context;

/** Gets the navigation ready before the driver leaves it for another page (e.g. to pay). */
public final class JumpHelper {

    private static final String TAG = "JumpHelper";

    private JumpHelper() {
    }

    public static void prepareJump(Context context) {
        NavLog.log(TAG, "prepareJump from " + context);
    }
}
