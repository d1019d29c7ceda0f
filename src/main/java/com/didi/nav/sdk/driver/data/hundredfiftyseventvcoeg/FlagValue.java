/*
 * Holds a single boolean given at construction and exposed through getValue only.
 */
package com.didi.nav.sdk.driver.data.hundredfiftyseventvcoeg;

public class FlagValue {
    private boolean value;

    public FlagValue(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }
}
