/*
 * Two constants, NORMAL and PASS_POINT, with no extra fields or logic.
 */
package com.didi.common.navigation.data;

public enum PassPointNavMode {
    NORMAL, PASS_POINT
}
