/*
 * Receives the typed search text with its activity and address type.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface SearchTextCallback {
    void onSearchText(String text, Activity activity, int addressType);
}
