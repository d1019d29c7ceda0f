package com.didi.nav.sdk.driver.business.sendoff;

/** Contract between the send-off (trip) page and its presenter. */
public class SendoffContract {

    public interface Presenter {
        void onStop();
    }
}
