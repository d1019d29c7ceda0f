/*
 * Callback with a single argument-free notification, onChanged, that passes no data.
 */
package com.sdk.poibase;

public interface CommonAddressCallback {
    void onChanged();
}
