package com.didi.sdk.business.api.push;

/**
 * Told when the push connection state changes (-1 disconnected, 0 connecting, 1 connected).
 */
public interface PushCallback {
    void onConnectStateChanged(int state);
}
