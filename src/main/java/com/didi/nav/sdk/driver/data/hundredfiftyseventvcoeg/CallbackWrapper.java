/*
 * Carries one NavCallback fixed at construction, handing back the identical reference from
 * getCallback; null is stored unchanged.
 */
package com.didi.nav.sdk.driver.data.hundredfiftyseventvcoeg;

import com.didi.nav.sdk.common.callback.NavCallback;

public class CallbackWrapper {
    private NavCallback callback;

    public CallbackWrapper(NavCallback callback) {
        this.callback = callback;
    }

    public NavCallback getCallback() {
        return this.callback;
    }
}
