/*
 * Runs one task again and again on its own background-priority thread, pausing intervalMs between
 * runs (3000 ms by default) by waiting on a shared lock. trigger starts the thread on first use,
 * wake cuts a wait short, and stop ends the loop and drops the thread reference. While paused, the
 * thread keeps looping but skips the task.
 */
package com.didi.nav.sdk.driver.upload;

import android.os.Process;

import com.didi.nav.sdk.common.utils.NavLog;

/**
 * 上传循环引擎
 */
public class UploadLoopEngine {
    private static final String TAG = UploadLoopEngine.class.getSimpleName();

    private LoopThread loopThread;

    private Runnable task;
    /**
     * trigger sets this and reset and stop clear it; it is read only through isTaskPending, and
     * the loop itself never checks it.
     */
    private boolean taskPending = false;

    /**
     * 上传循环间隔时间:ms
     */
    private static final int DEFAULT_INTERVAL_MS = 3000;
    /**
     * This is read at each wait, so a value from setInterval takes effect from the next pause.
     */
    private long intervalMs = DEFAULT_INTERVAL_MS;

    private final Object lock = new Object();

    private boolean stopped;
    private boolean paused;

    UploadLoopEngine(Runnable task) {
        this.task = task;
    }

    void reset() {
        stopped = false;
        taskPending = false;
    }

    boolean isStopped() {
        return stopped;
    }

    boolean isTaskPending() {
        return taskPending;
    }

    void setPaused(boolean paused) {
        this.paused = paused;
    }

    void trigger() {
        taskPending = true;
        paused = false;

        ensureThread();
    }

    void wake() {
        if (loopThread != null) {
            loopThread.notifyLoop();
        }
    }

    /**
     * Synchronising here means two triggers at once cannot start two threads.
     */
    private synchronized void ensureThread() {
        if (loopThread == null) {
            loopThread = this.new LoopThread();
            loopThread.start();
        }
    }

    void stop() {
        stopped = true;
        taskPending = false;

        if (loopThread != null) {
            loopThread.stopLoop();
        }

        // Clearing the reference makes the old thread fail its identity check and exit.
        loopThread = null;
    }

    void setInterval(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    class LoopThread extends Thread {
        private boolean quit = false;

        public LoopThread() {
            super("UploadLoopEngineThread");
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            while (!quit) {
                // important to check this!
                if (UploadLoopEngine.this.loopThread != this) {
                    return;
                }

                if (!paused && task != null) {
                    NavLog.log(TAG, "UploadLoopEngine - mTask.run()");
                    task.run();
                }

                try {
                    synchronized (lock) {
                        // The wait returns after intervalMs or sooner on notifyLoop. With 3000 ms,
                        // the task runs about every 3 s plus the time the task takes.
                        lock.wait(intervalMs);
                    }
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and the loop goes on; only quit or the identity
                    // check ends it.
                    e.printStackTrace();
                }
            }
        }

        void notifyLoop() {
            synchronized (lock) {
                lock.notify();
            }
        }

        void stopLoop() {
            // The notify wakes a waiting thread so it sees quit without sleeping out the rest of
            // the interval.
            quit = true;
            notifyLoop();
        }
    }
}
