/*
 * Contract for an uploader that is started and stopped, fed by a status getter and a long
 * connection.
 */
package com.didi.map.sdk.sharetrack.soso.inner.driver.upload;

import com.didi.map.sdk.sharetrack.connection.LongConnection;

public interface UploadManager {
    void setDriverStatusGetter(DriverStatusGetter driverStatusGetter);

    void setLongConnection(LongConnection longConnection);

    boolean isRunning();

    void start();

    void stop();
}
