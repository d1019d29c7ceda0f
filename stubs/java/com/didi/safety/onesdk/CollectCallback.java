/* Stand-in for the OneSdk capture SDK's result callback. */
package com.didi.safety.onesdk;

public interface CollectCallback {
    void onCollectResult(CollectResult collectResult);
}
