package com.didi.nav.sdk.driver.upload;

import com.didi.map.sdk.proto.driver.DriverStatus;

/** The driver's status (position on the route, page, ETAs) to upload; null when there is none. */
public interface DriverStatusProvider {
    DriverStatus getDriverStatus();
}
