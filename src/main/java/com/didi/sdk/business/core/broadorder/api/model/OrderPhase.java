/*
 * Two named integer phase constants, 3 and 4.
 */
package com.didi.sdk.business.core.broadorder.api.model;

public interface OrderPhase {
    int PHASE_THREE = 3;
    int PHASE_FOUR = 4;
}
