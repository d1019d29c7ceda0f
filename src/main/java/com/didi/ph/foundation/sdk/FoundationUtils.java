/*
 * Has no members; the private constructor blocks instantiation from outside.
 */
package com.didi.ph.foundation.sdk;

public final class FoundationUtils {
    private FoundationUtils() {
    }
}
