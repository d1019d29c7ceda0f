/* Stand-in for the TPush long-connection controller: no connection here. */
package com.didi.sdk.tpush.contrl;

public final class TPushController {
    private static final TPushController INSTANCE = new TPushController();

    private TPushController() {
    }

    public static TPushController getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return false;
    }
}
