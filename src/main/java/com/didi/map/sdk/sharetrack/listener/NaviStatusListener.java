/*
 * Callbacks notifying a listener when navigation starts and when it stops.
 */
package com.didi.map.sdk.sharetrack.listener;

public interface NaviStatusListener {
    void onStart();

    void onStop();
}
