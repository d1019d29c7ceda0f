/*
 * Holds one boolean, fixed at construction and read back through getValue.
 */
package com.didi.nav.sdk.driver.data.hundredfiftyseventvcoeg;

public class BooleanValue {
    private boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }
}
