/*
 * Callback for a route request, reporting failure with an error number or success.
 */
package com.didi.map.sdk.sharetrack.listener;

public interface RouteCallback {
    void onError(int errno);

    void onSuccess();
}
