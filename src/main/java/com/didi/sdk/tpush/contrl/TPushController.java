package com.didi.sdk.tpush.contrl;

import com.didi.sdk.business.api.push.PushService;

/** The long connection as the nav SDK sees it: the app's push service. */
public final class TPushController {
    private static final TPushController INSTANCE = new TPushController();

    private TPushController() {
    }

    public static TPushController getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return PushService.getInstance().isConnected();
    }
}
