/*
 * Keeps one String from the constructor, null included, and returns it from getValue.
 */
package com.didi.nav.sdk.driver.data.hundredfiftyseventvcoeg;

public class StringValue {
    private String value;

    public StringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
