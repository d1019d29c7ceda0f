/* Stand-in for the Apollo remote toggles SDK: the ApolloSdk entry, reading the same table as Apollo. */
package com.didichuxing.apollo.sdk;

public final class ApolloSdk {
    private ApolloSdk() {
    }

    public static ApolloToggle getToggle(String name) {
        return Apollo.getToggle(name);
    }
}
