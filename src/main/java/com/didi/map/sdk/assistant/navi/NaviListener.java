/*
 * Callback contract for navigation show, hide, reset, start and stop notifications.
 */
package com.didi.map.sdk.assistant.navi;

public interface NaviListener {
    void onShow();

    void onHide();

    void onReset();

    void onStart();

    void onStop();
}
