/*
 * Host hook asked to request a location for an activity at given coordinates.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface ManagerCallback {
    void onRequestLocation(Activity activity, double lat, double lng, String packageName);
}
