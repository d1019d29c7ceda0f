/*
 * Stores one NavCallback from the constructor and returns the same reference from getCallback; a
 * null argument is kept as is.
 */
package com.didi.nav.sdk.driver.data.hundredfiftyseventvcoeg;

import com.didi.nav.sdk.common.callback.NavCallback;

public class CallbackHolder {
    private NavCallback callback;

    public CallbackHolder(NavCallback callback) {
        this.callback = callback;
    }

    public NavCallback getCallback() {
        return this.callback;
    }
}
