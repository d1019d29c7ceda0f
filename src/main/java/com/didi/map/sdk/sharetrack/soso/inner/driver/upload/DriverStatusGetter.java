/*
 * Callback interface that returns the current DriverStatus on request.
 */
package com.didi.map.sdk.sharetrack.soso.inner.driver.upload;

import com.didi.map.sdk.proto.driver.DriverStatus;

public interface DriverStatusGetter {
    DriverStatus getDriverStatus();
}
