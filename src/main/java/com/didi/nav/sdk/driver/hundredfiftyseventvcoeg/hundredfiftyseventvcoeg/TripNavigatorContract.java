package com.didi.nav.sdk.driver.hundredfiftyseventvcoeg.hundredfiftyseventvcoeg;

/** Contract of the trip navigator scene: its presenter and the trip it shows. */
public interface TripNavigatorContract {

    interface Presenter {
        void setStarted(boolean value);
    }

    interface Trip {
    }
}
