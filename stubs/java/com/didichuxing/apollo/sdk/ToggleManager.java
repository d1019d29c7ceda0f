/* Stand-in for the Apollo remote toggles SDK: the ToggleManager entry, reading the same table as Apollo. */
package com.didichuxing.apollo.sdk;

public final class ToggleManager {
    private ToggleManager() {
    }

    public static Toggle getToggle(String name) {
        return Apollo.getToggle(name);
    }
}
