/*
 * Toggles the state of the given service; a null service is ignored.
 */
package com.didi.sdk.business.core.carstatus.api;

/**
 * 出车/收车的切换
 */
public class OnlineStateHelperService {

    private static final OnlineStateHelperService INSTANCE = new OnlineStateHelperService();

    public static OnlineStateHelperService getInstance() {
        return INSTANCE;
    }

    /** 在线时收车，否则出车 */
    public void toggleOnlineState(OnlineStateBusinessService provider) {
        if (provider != null) {
            // The choice is left to switchOnlineState, which reads the service's current status.
            provider.switchOnlineState();
        }
    }
}
