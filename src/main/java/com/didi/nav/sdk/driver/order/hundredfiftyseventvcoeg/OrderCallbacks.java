package com.didi.nav.sdk.driver.order.hundredfiftyseventvcoeg;

/** Callbacks of the driver's order pages. */
public interface OrderCallbacks {

    interface Observer {
    }
}
