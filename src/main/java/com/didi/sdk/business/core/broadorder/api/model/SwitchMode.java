/*
 * Integer off and on values for a switch mode, 0 and 1.
 */
package com.didi.sdk.business.core.broadorder.api.model;

public interface SwitchMode {
    int MODE_OFF = 0;
    int MODE_ON = 1;
}
