/*
 * Process-wide signing secret, volatile so a value set on one thread is seen by later reads.
 */
package com.didichuxing.tracklib.config;

/**
 * Secret used to sign KOP requests.
 */
public final class SignConfig {
    private static volatile String secret = "";

    private SignConfig() {
    }

    public static String getSecret() {
        return secret;
    }

    public static void setSecret(String value) {
        // Null is stored as an empty string, so getSecret never returns null.
        secret = value == null ? "" : value;
    }
}
