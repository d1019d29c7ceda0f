package com.didi.map.sdk.sharetrack.soso.inner.driver.upload;

import com.didi.map.sdk.proto.driver.DriverStatus;

/** Supplies the driver status that the location uploader sends; null skips an upload. */
public interface DriverStatusProvider {
    DriverStatus getDriverStatus();
}
