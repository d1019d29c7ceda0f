/*
 * Uploads the driver status repeatedly through one process-wide instance. start wraps uploadTask
 * in an UploadLoopEngine and starts it. Each run of uploadTask hops to the main thread, pulls a
 * DriverStatus from the getter set by setDriverStatusGetter, and sends it. It goes over the long
 * connection when that connection is set, available and enabled by Toggles, otherwise by HTTP POST
 * on a single-thread executor. stop tears down the engine and executor, so a later start rebuilds
 * both.
 */
package com.didi.map.sdk.sharetrack.soso.inner.driver.upload;

import android.os.Handler;
import android.os.Looper;

import com.didi.map.sdk.proto.driver.DriverStatus;
import com.didi.map.sdk.proto.driver.PersistentConnMsg;
import com.didi.map.sdk.sharetrack.common.HttpHelper;
import com.didi.map.sdk.sharetrack.common.Toggles;
import com.didi.map.sdk.sharetrack.connection.LongConnection;
import com.didi.map.sdk.sharetrack.entity.LongConnMessage;
import com.didi.map.sdk.sharetrack.log.Logger;
import com.didi.map.sdk.sharetrack.soso.inner.upload.core.UploadLoopEngine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.ByteString;

/**
 * * 上传司机位置以及司机相关状态等信息
 */
public class UploadDriverLocManager implements UploadManager {

    /**
     * Gates uploadTask; volatile so a change made by start or stop is seen by other threads that
     * read it.
     */
    private volatile boolean running = false;

    private UploadLoopEngine looper;
    private ExecutorService executor;
    private DriverStatusGetter driverStatusGetter;
    private LongConnection longConnection;
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialization guarantees it is constructed once.
     */
    private static final class InstanceHolder {
        static UploadDriverLocManager instance = new UploadDriverLocManager();
    }


    private UploadDriverLocManager() {
        initialize();
    }

    /**
     * Creates the engine and executor only when absent; start repeats the same checks because stop
     * nulls both.
     */
    private void initialize() {
        if (looper == null) {
            looper = new UploadLoopEngine(uploadTask);
            looper.reset();
        }
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public static UploadDriverLocManager getInstance() {
        return InstanceHolder.instance;
    }

    private Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            // Skips the run after stop. The upload itself is posted to the main thread, so
            // getDriverStatus and doUpload are always called there.
            if (!running || mainHandler == null) {
                return;
            }

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (driverStatusGetter == null) {
                        Logger.log(
                                "UploadDriverLocManager - mParamGetter is null");
                        return;
                    }
                    // Exceptions from the getter or the send are printed and dropped here, so they
                    // do not propagate into the main looper.
                    try {
                        doUpload();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    private void doUpload() {
        final DriverStatus status = driverStatusGetter.getDriverStatus();
        if (status == null) {
            Logger.log("UploadDriverLocManager - doUpload - uploadParam is null");
            return;
        }
        // Long-connection path: the serialized status is wrapped in a ReportDrvStatus
        // PersistentConnMsg, which is serialized again as the LongConnMessage payload.
        if (Toggles.isLongConnectionEnabled() && longConnection != null
                && longConnection.isAvailable()) {
            PersistentConnMsg.Builder builder = new PersistentConnMsg.Builder();
            builder.type = PersistentConnMsg.Type.ReportDrvStatus;
            builder.msg = ByteString.of(status.toByteArray(), 0,
                    status.toByteArray().length);
            PersistentConnMsg connMsg = builder.build();

            LongConnMessage entity = new LongConnMessage();
            entity.type = 31;
            entity.data = connMsg.toByteArray();
            longConnection.send(entity);
            Logger.log(
                    "UploadDriverLocManager - doUpload - use Long Connection ");
        } else {
            // HTTP fallback: if stop has left executor null, nothing is sent. An executor that was
            // shut down is replaced so the submit is not rejected.
            if (executor != null) {
                if (executor.isShutdown()) {
                    executor = Executors.newSingleThreadExecutor();
                }
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The network call runs on the executor thread, not the main thread.
                            // Failures are only printed, and the 'use http' log below is written
                            // even when the post failed.
                            HttpHelper.post(ReportUrls.reportStatusUrl, status.toByteArray());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger.log("UploadDriverLocManager - doUpload - use http");
                    }
                });
            }
        }
    }

    @Override
    public void setDriverStatusGetter(DriverStatusGetter driverStatusGetter) {
        this.driverStatusGetter = driverStatusGetter;
    }

    @Override
    public void setLongConnection(LongConnection longConnection) {
        this.longConnection = longConnection;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start() {
        // With the upload toggle off, start returns before touching the engine, so running keeps
        // its previous value.
        if (!Toggles.isUploadEnabled()) {
            Logger.log("UploadDriverLocManager - start - apollo toggle closed!");
            return;
        }
        if (looper == null) {
            looper = new UploadLoopEngine(uploadTask);
            looper.reset();
        }
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        // running is set before looper.start so any run the engine triggers right away already
        // passes the check in uploadTask.
        running = true;
        looper.start();
        Logger.log("UploadDriverLocManager - start - mUploadService is running...");
    }

    @Override
    public void stop() {
        // The engine is stopped only while running. shutdownNow tries to interrupt an HTTP post in
        // progress and drops queued ones. Both references are then nulled so the next start
        // creates fresh ones.
        if (looper != null && running) {
            looper.stop();
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        looper = null;
        executor = null;
        running = false;
        Logger.log("UploadDriverLocManager - stop - shutdown mUploadService");
    }
}
