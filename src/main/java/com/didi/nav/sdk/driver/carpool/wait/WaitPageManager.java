package com.didi.nav.sdk.driver.carpool.wait;

/** The one carpool wait page whose map tools the wait-page module binds. */
final class WaitPageManager {

    private static final WaitPageManager INSTANCE = new WaitPageManager();

    private WaitPageManager() {
    }

    static WaitPageManager getInstance() {
        return INSTANCE;
    }
}
