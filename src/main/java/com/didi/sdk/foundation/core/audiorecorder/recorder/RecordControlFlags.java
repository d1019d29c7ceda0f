/*
 * Tracks recording control state as single bits in one int. Each public enable, disable and query
 * method passes one fixed mask to a private helper that ORs, AND-NOTs or tests the field.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

/**
 * Bit flags describing the recording control state.
 */
public class RecordControlFlags {

    private static final String MODULE_NAME = "audio_record_control_module";
    private static final int BIT_1 = 0x01;
    private static final int BIT_2 = 0x02;
    private static final int BIT_4 = 0x04;
    private static final int BIT_8 = 0x08;
    private static final int BIT_16 = 0x10;
    private static final int BIT_32 = 0x20;
    private static final int BIT_64 = 0x40;
    private static final int BIT_128 = 0x80;

    /**
     * All bits start clear because an int field defaults to zero.
     */
    private int flags;

    /**
     * Bit 2 can be set and tested here but not cleared, so once it is on it stays on.
     */
    public void enableBit2() {
        setFlags(BIT_2);
    }

    public boolean isBit2Set() {
        return hasFlags(BIT_2);
    }

    public void enableBit4() {
        setFlags(BIT_4);
    }

    public void disableBit4() {
        clearFlags(BIT_4);
    }

    public boolean isBit4Set() {
        return hasFlags(BIT_4);
    }

    public void enableBit8() {
        setFlags(BIT_8);
    }

    public void disableBit8() {
        clearFlags(BIT_8);
    }

    public boolean isBit8Set() {
        return hasFlags(BIT_8);
    }

    public void enableBit16() {
        setFlags(BIT_16);
    }

    public void disableBit16() {
        clearFlags(BIT_16);
    }

    public boolean isBit16Set() {
        return hasFlags(BIT_16);
    }

    public void enableBit32() {
        setFlags(BIT_32);
    }

    public void disableBit32() {
        clearFlags(BIT_32);
    }

    public boolean isBit32Set() {
        return hasFlags(BIT_32);
    }

    public void enableBit64() {
        setFlags(BIT_64);
    }

    public void disableBit64() {
        clearFlags(BIT_64);
    }

    public boolean isBit64Set() {
        return hasFlags(BIT_64);
    }

    public void enableBit128() {
        setFlags(BIT_128);
    }

    public void disableBit128() {
        clearFlags(BIT_128);
    }

    public boolean isBit128Set() {
        return hasFlags(BIT_128);
    }

    private void setFlags(int mask) {
        // OR leaves other bits alone: flags 0x04 with mask 0x10 becomes 0x14, and setting an
        // already set bit changes nothing.
        flags = flags | mask;
    }

    private void clearFlags(int mask) {
        // AND with the inverted mask clears only the mask's bits: 0x14 with mask 0x04 becomes
        // 0x10.
        flags = flags & (~mask);
    }

    private boolean hasFlags(int mask) {
        // True when any bit of the mask is set; with the single-bit masks used here that means
        // exactly that bit.
        return (flags & mask) != 0;
    }

}
