/*
 * Bit flags for order positions that can be combined with bitwise OR.
 */
package com.peltelin.driver.order_serving;

public interface OrderFlags {

    /**
     * Sets bits 10 and 0, so 1024 | 1 = 1025, which also matches FLAG_FIRST.
     */
    int FLAG_COMBINED  = 0x00000001 << 10 | 0x00000001;
    int FLAG_FIRST     = 0x00000001 << 0;
    int FLAG_SECOND    = 0x00000001 << 1;
    int FLAG_THIRD     = 0x00000001 << 2;
}
