/* Stand-in for the IM (in-app chat) SDK: it never starts here, so it reports itself not initialized and has no sessions. */
package com.didi.sdk.business.api;

public class IMService {

    private static final IMService INSTANCE = new IMService();

    public static IMService getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return false;
    }

    public String getSessionId(IMServiceProvider.InvokeImParamsI params) {
        return null;
    }
}
