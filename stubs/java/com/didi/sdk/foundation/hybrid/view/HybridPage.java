/* Stand-in for the hybrid web container's page contract: a web page fragment told when it comes to the front. */
package com.didi.sdk.foundation.hybrid.view;

public interface HybridPage {
    void onShow();
}
