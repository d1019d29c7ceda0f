/*
 * Keeps one byte array reference as given; getValue returns that same array.
 */
package com.didi.nav.sdk.driver.data.hundredfiftyseventvcoeg;

public class ByteArrayValue {
    private byte[] value;

    public ByteArrayValue(byte[] value) {
        this.value = value;
    }

    public byte[] getValue() {
        return this.value;
    }
}
