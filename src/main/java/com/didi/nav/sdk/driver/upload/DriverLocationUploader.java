/*
 * Runs a repeating upload on its own handler thread. Start creates the thread and posts the task,
 * which uploads and then re-posts itself every 3000 ms until stop removes it and quits the thread.
 * The provider and bridge are set separately and read on each tick, so they may be set before or
 * after start. A tick that has no provider or bridge, gets a null status or finds the connection
 * down sends nothing and waits for the next tick.
 */
package com.didi.nav.sdk.driver.upload;

import android.os.Handler;
import android.os.HandlerThread;

import com.didi.map.sdk.proto.driver.DriverStatus;
import com.didi.nav.sdk.common.utils.NavLog;

/** Uploads the driver's status every 3 s over the long connection while an order page runs. */
public final class DriverLocationUploader {

    private static final String TAG = "DriverLocationUploader";
    private static final long INTERVAL_MS = 3000;
    private static final DriverLocationUploader INSTANCE = new DriverLocationUploader();

    private DriverStatusProvider statusProvider;
    private PushBridge pushBridge;
    private HandlerThread thread;
    private Handler handler;

    private final Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            upload();
            // The handler is read into a local because stop sets the field to null; once stopped,
            // the task does not post itself again.
            Handler h = handler;
            if (h != null) {
                h.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    private DriverLocationUploader() {
    }

    public static DriverLocationUploader getInstance() {
        return INSTANCE;
    }

    public void setStatusProvider(DriverStatusProvider provider) {
        this.statusProvider = provider;
    }

    public void setPushBridge(PushBridge bridge) {
        this.pushBridge = bridge;
    }

    public synchronized boolean isRunning() {
        return thread != null;
    }

    public synchronized void start() {
        // A second start while running does nothing, so only one loop ever runs.
        if (thread != null) {
            return;
        }
        thread = new HandlerThread("driver-status-upload");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(uploadTask);
    }

    public synchronized void stop() {
        if (thread == null) {
            return;
        }
        handler.removeCallbacks(uploadTask);
        handler = null;
        thread.quit();
        thread = null;
    }

    /** Runs under the lock: once {@link #stop()} returned, no upload reads the page any more. */
    private synchronized void upload() {
        // A tick already queued when stop ran sees no thread and sends nothing.
        if (thread == null) {
            return;
        }
        DriverStatusProvider provider = statusProvider;
        PushBridge bridge = pushBridge;
        if (provider == null || bridge == null) {
            return;
        }
        DriverStatus status = provider.getDriverStatus();
        if (status == null) {
            return;
        }
        if (!bridge.isPushConnected()) {
            NavLog.i(TAG, "long connection not connected, status not sent");
            return;
        }
        // The status is serialized to bytes and sent as a driver-status message.
        bridge.send(new UploadRequest(UploadRequest.MSG_TYPE_DRIVER_STATUS, status.toByteArray()));
    }
}
