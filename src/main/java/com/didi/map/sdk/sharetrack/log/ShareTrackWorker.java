/*
 * Manages, all in static state, a single background HandlerThread named DataWorkThread with a
 * Handler on its looper, plus the current order id and track tag. init starts the thread once and
 * stores its arguments. stop detaches the handler and thread and asks the thread's looper to quit.
 * log formats a message and writes it both to logcat and to ShareTrackLog at info level.
 */
package com.didi.map.sdk.sharetrack.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

public class ShareTrackWorker {
    public final static String GOOGLE_TRACK_TAG = "_track_google_";
    public final static String TENCENT_TRACK_TAG = "_track_tencent_";
    public final static String HAWAII_TRACK_TAG = "_track_hawaii_";
    private static String trackTag = "_track_";
    private static String orderId = "";
    /**
     * AtomicReference holders let stop and init swap the handler and thread without locking.
     */
    private static AtomicReference<Handler> handlerRef = new AtomicReference<>();
    private static AtomicReference<HandlerThread> threadRef = new AtomicReference<>();

    public static void stop() {
        if (handlerRef == null || threadRef == null) {
            return;
        }

        final Handler handler = handlerRef.get();
        if (handler == null) {
            return;
        }

        // The references are cleared before the quit is posted. A later init therefore sees none
        // and starts a fresh thread while the old one winds down.
        handlerRef.set(null);
        threadRef.set(null);

        // The runnable runs on the worker thread, so Looper.myLooper() there returns that thread's
        // looper. It drops pending work and then quits the looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacksAndMessages(null);
                Looper.myLooper().quit();
            }
        });
    }

    public static void init(String orderId, String trackTag) {

        // A null order id or tag leaves everything unchanged, including whether the thread is
        // running.
        if (orderId == null || trackTag == null) {
            return;
        }

        ShareTrackWorker.orderId = orderId;
        ShareTrackWorker.trackTag = trackTag;

        if (handlerRef == null) {
            handlerRef = new AtomicReference<>();
        }

        if (threadRef == null) {
            threadRef = new AtomicReference<>();
        }

        // A second init while the thread is running only updates orderId and trackTag, then logs
        // and returns.
        if (handlerRef.get() != null && threadRef.get() != null) {
            log("DataWorkThread has started already");
            return;
        }

        threadRef.set(new HandlerThread("DataWorkThread"));
        HandlerThread thread = threadRef.get();
        if (thread != null && !thread.isAlive()) {
            thread.start();
        }

        // HandlerThread.getLooper blocks until the started thread has prepared its looper, so the
        // Handler is bound to a live looper.
        handlerRef.set(new Handler(threadRef.get().getLooper()));

        log("init  DataWorkThread");
    }

    public static void log(final String formatStr, final Object... arg) {
        // formatStr is a String.format pattern filled with arg. An empty formatted result is
        // dropped.
        final String msg = String.format(formatStr, arg);
        if (TextUtils.isEmpty(msg) || handlerRef == null || threadRef == null) {
            return;
        }

        Log.e("sharetrack", msg);
        ShareTrackLog.i("shareTrack", msg);
    }

    private static String formatTime(long time) {
        // A new SimpleDateFormat is built per call because that class is not thread-safe. Both
        // helpers format epoch milliseconds in the default time zone.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return sf.format(new Date(time));
    }

    private static String formatDate(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
        return sf.format(new Date(time));
    }
}
