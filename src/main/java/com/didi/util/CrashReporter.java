/*
 * Passes a caught throwable to the error reporter, always under the fixed tag below.
 */
package com.didi.util;

import com.didi.sdk.business.api.ErrorReporter;

/**
 * 上报捕获到的异常（记入错误日志，同 ErrorReporter）
 */
public final class CrashReporter {

    private static final String TAG = "CrashReporter";

    private CrashReporter() {
    }

    public static void report(Throwable t) {
        ErrorReporter.getInstance().reportError(TAG, t);
    }
}
