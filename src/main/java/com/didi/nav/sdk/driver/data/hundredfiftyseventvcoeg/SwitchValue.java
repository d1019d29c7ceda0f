/*
 * Holds one boolean switch state set at construction, with no setter to change it.
 */
package com.didi.nav.sdk.driver.data.hundredfiftyseventvcoeg;

public class SwitchValue {
    private boolean value;

    public SwitchValue(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }
}
