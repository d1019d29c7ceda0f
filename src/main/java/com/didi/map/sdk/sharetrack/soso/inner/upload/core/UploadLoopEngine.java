/*
 * Runs a task repeatedly on one background thread: the thread runs the task unless paused, then
 * waits on a shared lock for intervalMs or until wake() notifies it, and repeats. start() clears
 * the pause flag and creates the thread only if none exists. stop() terminates the current thread
 * and drops the reference, so a later start() creates a fresh one. The loop reads paused, the
 * interval, the task and the current thread reference, but not running or stopped.
 */
package com.didi.map.sdk.sharetrack.soso.inner.upload.core;

import com.didi.map.sdk.sharetrack.logger.DLog;

public class UploadLoopEngine {

    /**
     * 3 * 1000 = 3000 ms between runs unless setIntervalMs changes it.
     */
    private static final int DEFAULT_INTERVAL_MS = 3 * 1000;

    private boolean stopped = false;
    private boolean running = false;
    private boolean paused;

    private LoopThread loopThread;
    private long intervalMs = DEFAULT_INTERVAL_MS;

    private final Object lock = new Object();

    private Runnable task;

    public UploadLoopEngine(Runnable task) {
        this.task = task;
    }

    public void reset() {
        this.stopped = false;
        this.running = false;
    }

    boolean isStopped() {
        return stopped;
    }

    boolean isRunning() {
        return running;
    }

    /**
     * Pausing skips the task, but the thread keeps waking every interval.
     */
    void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void start() {
        running = true;
        paused = false;
        ensureThread();
    }

    /**
     * If the thread is running the task rather than waiting, the notify finds no waiter and is
     * lost, so the next run still comes a full interval later.
     */
    void wake() {
        LoopThread loopThread = this.loopThread;
        if (loopThread != null) {
            loopThread.wakeUp();
        }
    }

    private synchronized void ensureThread() {
        if (loopThread == null) {
            loopThread = new LoopThread();

            loopThread.start();
        }
    }

    public void stop() {
        stopped = true;
        running = false;
        LoopThread loopThread = this.loopThread;
        if (loopThread != null) {
            loopThread.terminate();
        }
        this.loopThread = null;
    }

    /**
     * The interval is read before each wait, so a change applies from the next cycle; 0 makes
     * Object.wait block until notified, and a negative value makes it throw
     * IllegalArgumentException.
     */
    void setIntervalMs(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    class LoopThread extends Thread {

        private boolean terminated = false;

        public LoopThread() {
            super("UploadLoopEngineThread");
        }

        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            while (!terminated) {
                // a replaced thread exits on its own
                if (loopThread != this) {
                    return;
                }
                if (!paused && task != null) {
                    DLog.d("UploadLoopEngine-mTask.run()");
                    task.run();
                }
                try {
                    synchronized (lock) {
                        lock.wait(intervalMs);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        void wakeUp() {
            synchronized (lock) {
                lock.notify();
            }
        }

        void terminate() {
            terminated = true;
            wakeUp();
        }

    }

}
