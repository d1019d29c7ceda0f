/*
 * Callback interface without methods that serves only as a type.
 */
package com.didi.common.navigation.callback.navi;

public interface NaviCallback {
}
