/*
 * Runs a task repeatedly on one background thread, once per interval (60 s by default). start
 * lazily creates a LooperThread that waits on a shared lock, then runs the task unless paused.
 * setPaused and notifyLooper wake the thread early, so resuming runs the task at once. stop flags
 * the looper stopped and tells the thread to quit; reset clears the started and stopped flags for
 * reuse.
 */
package com.didi.map.sdk.sharetrack.soso.inner.passenger.looper;

import android.os.Process;

/**
 * 定时轮询执行任务
 */
public class TrafficUpdateLooper {

    protected boolean started = false;
    protected boolean stopped;
    /**
     * Wait between runs in milliseconds; a new value applies from the next wait.
     */
    private long interval = 60 * 1000;

    protected Runnable task;
    protected LooperThread looperThread;
    protected boolean paused;

    private Object lock = new Object();

    public TrafficUpdateLooper(Runnable task) {
        this.task = task;
    }

    /**
     * 初始化轮询器的状态
     */
    public void reset() {
        stopped = false;
        started = false;
    }

    /**
     * 轮询任务是否结束
     * @return 是否结束
     */
    public boolean isStopped() {
        return stopped;
    }

    /**
     * 轮询是否已经开始
     * @return 是否开始
     */
    public boolean isStarted() {
        return started;
    }

    /**
     * 是否暂停任务
     * @param paused 设置是否暂停标志
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        notifyLooper();
    }

    /**
     * 开始轮询
     */
    public void start() {
        started = true;
        paused = false;
        ensureLooper();
    }

    public void notifyLooper() {
        if (null != looperThread) {
            looperThread.wakeUp();
        }
    }

    /**
     * synchronized so two concurrent start calls cannot both create a thread.
     */
    private synchronized void ensureLooper() {
        if (null == looperThread) {
            looperThread = new LooperThread();
            looperThread.start();
        }
    }

    /**
     * 结束执行轮询
     */
    public void stop() {
        this.stopped = true;
        this.started = false;
        if (null != looperThread) {
            looperThread.quit();
            looperThread = null;
        }
    }

    /**
     * @param interval 设置轮询间隔时间
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * 轮询执行线程
     */
    class LooperThread extends Thread {

        private boolean quit = false;

        public LooperThread() {
            super("TrafficUpdateLooperThread");
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            while (!quit) {
                try {
                    synchronized (lock) {
                        // Returns after interval ms or earlier when wakeUp notifies; either way
                        // the task may run next.
                        lock.wait(interval);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Ends this thread once stop has nulled the reference or a newer thread replaced
                // it, even if quit was not yet seen.
                if (looperThread != this) {
                    return;
                }
                if (!paused && null != task) {
                    task.run();
                }
            }
        }

        public void wakeUp() {
            synchronized (lock) {
                lock.notify();
            }
        }

        /**
         * Sets the flag and wakes the thread so it exits without waiting out the interval.
         */
        public void quit() {
            quit = true;
            wakeUp();
        }
    }

}
