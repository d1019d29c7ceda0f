package com.didi.sdk.business.api.serving.model;

/**
 * These are plain ints, so nothing limits callers to the values 0 to 2.
 */
public interface ServingModes {
    int MODE_0 = 0;
    int MODE_1 = 1;
    int MODE_2 = 2;
}
