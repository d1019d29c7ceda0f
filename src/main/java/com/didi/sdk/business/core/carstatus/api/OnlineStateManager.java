/*
 * A second entry point to the shared online status; each call is passed to
 * OnlineStateBusinessService.
 */
package com.didi.sdk.business.core.carstatus.api;

/**
 * 出车状态的另一入口，与 OnlineStateBusinessService 共用一个状态
 */
public class OnlineStateManager {

    private static final OnlineStateManager INSTANCE = new OnlineStateManager();

    public static OnlineStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return OnlineStateBusinessService.getInstance().isOnline();
    }

    public void addListener(OnlineStateBusinessServiceProvider.OnlineStateListener listener) {
        // Uses the service's add, which ignores a listener that is already registered.
        OnlineStateBusinessService.getInstance().addOnlineStateListener(listener);
    }

    public void setStatus(OnlineStateBusinessServiceProvider.Status status) {
        // The flag is false, marking the change as not triggered by going online. No bundle is
        // passed, so offline listeners receive null instead of a reason.
        OnlineStateBusinessService.getInstance().setStatus(status, false, null);
    }
}
