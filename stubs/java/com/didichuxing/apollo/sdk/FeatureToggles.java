/* Stand-in for the Apollo remote toggles SDK: the FeatureToggles entry, reading the same table as Apollo. */
package com.didichuxing.apollo.sdk;

public final class FeatureToggles {
    private FeatureToggles() {
    }

    public static Toggle getToggle(String name) {
        return Apollo.getToggle(name);
    }

    public static Toggle getToggle(String name, boolean defaultValue) {
        return Apollo.getToggle(name, defaultValue);
    }
}
