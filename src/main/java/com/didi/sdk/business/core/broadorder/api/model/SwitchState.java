/*
 * Integer on and off values for a switch state, 1 and 0.
 */
package com.didi.sdk.business.core.broadorder.api.model;

public interface SwitchState {
    int STATE_ON = 1;
    int STATE_OFF = 0;
}
