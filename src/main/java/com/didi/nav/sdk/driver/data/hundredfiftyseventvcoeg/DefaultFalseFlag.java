/*
 * The field's false initializer is always overwritten by the constructor argument, so that default
 * never shows.
 */
package com.didi.nav.sdk.driver.data.hundredfiftyseventvcoeg;

public class DefaultFalseFlag {
    private boolean value = false;

    public DefaultFalseFlag(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }
}
