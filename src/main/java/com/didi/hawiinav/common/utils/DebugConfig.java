package com.didi.hawiinav.common.utils;

/** The navigation's debug switches (off in a release). */
public final class DebugConfig {
    private static volatile boolean binaryLogEnabled;

    private DebugConfig() {
    }

    /** Whether route answers are written to the binary log. */
    public static boolean isBinaryLogEnabled() {
        return binaryLogEnabled;
    }
}
