/*
 * Declares four integer flag constants, which OrderConstants inherits.
 */
package com.didi.sdk.business.core.home.util;

public interface FlagConstants {
    int FLAG_1 = 1;
    int FLAG_2 = 2;
    int FLAG_4 = 4;
    int FLAG_1025 = 1025;
}
