package com.didi.nav.sdk.driver.business.pickup;

/** Contract between the pickup page and its presenter. */
public class PickupContract {

    public interface Presenter {
        void onStop();

        void onStateChanged(int state);
    }
}
