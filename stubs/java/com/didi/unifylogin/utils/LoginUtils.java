/* Stand-in for the unified login SDK's utils: clearing the cache drops the kept session. */
package com.didi.unifylogin.utils;

import com.didi.unifylogin.store.LoginStore;

public class LoginUtils {
    public static void clearCache() {
        LoginStore.getInstance().resetLoginState();
    }
}
