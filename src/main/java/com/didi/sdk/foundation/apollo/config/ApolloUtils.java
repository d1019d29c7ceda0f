/*
 * Static-only holder that cannot be instantiated, since its sole constructor is private.
 */
package com.didi.sdk.foundation.apollo.config;

public final class ApolloUtils {

    private ApolloUtils() {
    }
}
