/*
 * Marker interface for navigation callbacks; it declares no methods.
 */
package com.didi.nav.sdk.common.callback;

public interface NavCallback {
}
