package com.didi.sdk.business.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * What is wrong with the system location toggle: switched off, GPS only, or power saving (network only).
 */
public final class PermissionToggleState {
    public static final int OFF = 0;
    public static final int GPS_ONLY = 1;
    public static final int POWER_SAVE = 2;

    @IntDef({OFF, GPS_ONLY, POWER_SAVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
