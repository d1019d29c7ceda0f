/*
 * Interface that declares no methods, leaving implementers with no obligations.
 */
package com.didi.map.sdk.sharetrack.callback;

public interface RouteChangeCallback {
}
