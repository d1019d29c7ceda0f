/*
 * A singleton front for driver location upload. Start, stop, isRunning and the driver status
 * getter all go to the one shared UploadDriverLocManager instance. The listener passed to
 * setUploadListener is only stored in this class.
 */
package com.didi.map.sdk.sharetrack.soso.inner.driver.upload;

import com.didi.map.sdk.sharetrack.callback.UploadListener;

/** Periodic upload of the driver's status and location, run by {@link UploadDriverLocManager}. */
public class LocationUploader {
    private static final LocationUploader INSTANCE = new LocationUploader();
    private UploadListener uploadListener;

    public static LocationUploader getInstance() {
        return INSTANCE;
    }

    public void setUploadListener(UploadListener listener) {
        uploadListener = listener;
    }

    public void setDriverStatusProvider(DriverStatusProvider provider) {
        // A null provider clears the manager's getter. Otherwise a method reference is passed, so
        // every read goes back to the provider and gets its current status.
        UploadDriverLocManager.getInstance().setDriverStatusGetter(provider == null ? null : provider::getDriverStatus);
    }

    public boolean isRunning() {
        return UploadDriverLocManager.getInstance().isRunning();
    }

    public void startUpload() {
        UploadDriverLocManager.getInstance().start();
    }

    public void stopUpload() {
        UploadDriverLocManager.getInstance().stop();
    }
}
