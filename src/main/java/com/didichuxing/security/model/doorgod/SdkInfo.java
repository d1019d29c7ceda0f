/*
 * A holder that cannot be instantiated, since its only constructor is private.
 */
package com.didichuxing.security.model.doorgod;

public final class SdkInfo {
    private SdkInfo() {
    }
}
