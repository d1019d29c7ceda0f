/*
 * Sends the driver's status to the server on a fixed cycle for as long as the manager is running.
 * start() creates the loop engine and the single-thread executor, sets running and triggers the
 * loop; stop() tears both down and nulls them. On each tick of the engine's background thread,
 * uploadTask posts to the main looper, which then calls doUpload. doUpload takes a DriverStatus
 * from paramGetter and sends it over longConnection when that is allowed and connected, and
 * otherwise posts it over HTTP on the executor. Set the param getter before starting, because a
 * tick with no getter only logs.
 */
package com.didi.nav.sdk.driver.upload;

import android.os.Handler;
import android.os.Looper;

import com.didi.map.sdk.proto.driver.DriverStatus;
import com.didi.map.sdk.proto.driver.PersistentConnMsg;
import com.didi.nav.sdk.NavSdkManager;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.driver.utils.ApolloUtils;
import com.didi.nav.sdk.driver.utils.HttpUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.ByteString;

/**
 * 上传司机位置管理
 */
public class UploadDriverLocManager implements UploadController {
    private static final String TAG = UploadDriverLocManager.class.getSimpleName();

    /**
     * 上传服务线程池
     */
    private ExecutorService executor;

    /**
     * 上传循环引擎
     */
    private UploadLoopEngine loopEngine;

    /**
     * 是否正在运行 true-运行中 false-未运行
     */
    private volatile boolean running = false;

    /**
     * 参数获取类
     */
    private ParamGetter paramGetter;

    /**
     * 长连接类
     */
    private LongConnection longConnection;

    /**
     * 主线程Handler-用于切换线程
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 上传任务类
     */
    private Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            // running is checked on the loop thread, so a tick that arrives after stop posts
            // nothing. The real work is handed to the main looper, so getParam and send run on the
            // main thread.
            if (!running || handler == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (paramGetter == null) {
                        NavLog.log(TAG, "UploadDriverLocManager - mParamGetter is null");
                        return;
                    }

                    // Catching here keeps a failing getParam or send from crashing the main
                    // thread.
                    try {
                        doUpload();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * The holder class is initialised on the first getInstance call, so the single instance is
     * built lazily and only once.
     */
    private static final class SingletonHolder {
        static UploadDriverLocManager INSTANCE = new UploadDriverLocManager();
    }

    /**
     * The engine and executor are built eagerly, but nothing is uploaded until start sets running
     * and triggers the loop.
     */
    private UploadDriverLocManager() {
        init();
    }

    public static UploadDriverLocManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void init() {
        if (loopEngine == null) {
            loopEngine = new UploadLoopEngine(uploadTask);
            loopEngine.reset();
        }

        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    private void doUpload() {
        if (paramGetter == null) {
            NavLog.log(TAG, "UploadDriverLocManager - doUpload - mParamGetter is null");
            return;
        }

        final DriverStatus uploadParam = paramGetter.getParam();
        if (uploadParam == null) {
            NavLog.log(TAG, "UploadDriverLocManager - doUpload - uploadParam is null");
            return;
        }

        // 长连建立成功，使用长连
        if (ApolloUtils.isLongConnUploadEnabled() && longConnection != null && longConnection.isConnected()) {
            PersistentConnMsg.Builder ml = new PersistentConnMsg.Builder();
            ml.type = PersistentConnMsg.Type.ReportDrvStatus;
            // The whole serialized DriverStatus becomes the body of a ReportDrvStatus message.
            ml.msg = ByteString.of(uploadParam.toByteArray(), 0, uploadParam.toByteArray().length);

            UploadPacket packet = new UploadPacket();
            packet.type = 31;
            packet.data = ml.build().toByteArray();
            longConnection.send(packet);
            NavLog.log(TAG, "UploadDriverLocManager - doUpload - use Long Connection ");
            return;
        } else {
            // 用http上传
            if (executor != null) {
                // The post runs on the single-thread executor, which keeps network work off the
                // main thread and sends posts one at a time in tick order.
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HttpUtils.post(NavSdkManager.getInstance().getContext(), uploadParam.toByteArray());
                            NavLog.log(TAG, "UploadDriverLocManager - doUpload - use http, isHonghu:" + NavSdkManager.getInstance().isHonghu());
                        } catch (Exception e) {
                            NavLog.log(TAG, "UploadDriverLocManager - doUpload - use http failed with exception, isHonghu:" + NavSdkManager.getInstance().isHonghu());
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setParamGetter(ParamGetter paramGetter) {
        this.paramGetter = paramGetter;
    }

    @Override
    public void setLongConnection(LongConnection connection) {
        this.longConnection = connection;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start() {
        // With the toggle off, start does nothing and running stays false.
        if (!ApolloUtils.isDriverLocUploadEnabled()) {
            NavLog.log(TAG, "UploadDriverLocManager - start - apollo toggle closed!");
            return;
        }

        // stop nulls the engine, so a restart builds a new one; reset clears its stopped and
        // pending flags.
        if (loopEngine == null) {
            loopEngine = new UploadLoopEngine(uploadTask);
            loopEngine.reset();
        }

        // An executor left shut down by shutdownNow cannot take tasks, so a new one replaces it.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }

        running = true;
        // trigger starts the loop thread, and that thread runs the task before its first wait, so
        // the first upload happens immediately.
        loopEngine.trigger();

        NavLog.log(TAG, "UploadDriverLocManager - start - mUploadService is running...");
    }

    @Override
    public void stop() {
        if (loopEngine != null && running) {
            loopEngine.stop();
        }

        if (executor != null) {
            // shutdownNow interrupts an HTTP post in progress and drops any that are still queued.
            executor.shutdownNow();
        }

        // Nulling both means the next start builds a new engine with a new thread instead of
        // reusing the stopped one.
        loopEngine = null;
        executor = null;
        running = false;
        NavLog.log(TAG, "UploadDriverLocManager - stop - shutdown mUploadService");
    }
}
