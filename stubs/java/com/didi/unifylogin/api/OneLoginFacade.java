/* Stand-in for the unified login SDK's facade: hands out the in-app login store, the login actions (they open
 * the app's stand-in login page) and the config holder; no sign-in server is reached. */
package com.didi.unifylogin.api;

import com.didi.unifylogin.store.LoginStore;

public class OneLoginFacade {
    private static final LoginAction ACTION = new LoginAction();
    private static final ILoginConfigApi CONFIG = new ILoginConfigApi();

    public static LoginAction getAction() {
        return ACTION;
    }

    public static LoginStore getStore() {
        return LoginStore.getInstance();
    }

    /** The session token is kept in the same store here. */
    public static LoginStore getSession() {
        return LoginStore.getInstance();
    }

    public static LoginAction getSetup() {
        return ACTION;
    }

    public static ILoginConfigApi getConfigApi() {
        return CONFIG;
    }
}
