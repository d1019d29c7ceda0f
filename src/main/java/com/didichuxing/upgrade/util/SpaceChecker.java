package com.didichuxing.upgrade.util;

import android.os.Environment;
import android.os.StatFs;

public final class SpaceChecker {
    private SpaceChecker() {
    }

    /** Whether the data partition has room for {@code size} bytes. */
    public static boolean hasEnoughSpace(long size) {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes() > size;
    }
}
