/*
 * Reports a status change with a drawable id, a y value and the activity.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface SearchOperationStatusCallback {
    void onStatusChange(int drawableId, int y, Activity activity);
}
