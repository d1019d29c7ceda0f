/*
 * Callback delivering request code, result code and an Activity.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface ActivityCallback {
    void onResult(int requestCode, int resultCode, Activity data);
}
