package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Schedule a countdown until a time in the future, with regular notifications on intervals along the way.
 */
public abstract class IntervalTimer {

    /**
     * 毫秒单位
     */
    private final long millisInFuture;

    /**
     * 毫秒单位
     */
    private final long countdownInterval;

    private long stopTimeMillis;

    private boolean cancelled = false;

    private boolean running = false;

    private static final int MSG_TICK = 1;

    /**
     *
     * @param millisInFuture 毫秒单位
     * @param countDownInterval 毫秒单位
     */
    public IntervalTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        // Reports the running state from before the cancel, so it gets false when the timer had
        // already stopped.
        onStateChanged(running);
        cancelled = true;
        running = false;
        handler.removeMessages(MSG_TICK);
    }

    /**
     * Start the countdown.
     */
    public final synchronized IntervalTimer start() {
        cancelled = false;
        // A non-positive duration calls onFinish synchronously inside start and posts no tick.
        if (millisInFuture <= 0) {
            running = false;
            onFinish();
            return this;
        }
        running = true;
        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        // The first tick is posted without delay, so onTick comes first with nearly the full
        // duration.
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    protected void onStateChanged(boolean isRunning) {

    }

    public boolean isRunning() {
        return running;
    }

    public void onNearFinish(long millisUntilFinished) {

    }

    protected abstract void onFinish();

    protected abstract void onTick(long millisUntilFinished);

    /**
     * The no-argument Handler binds to the looper of the thread that creates the timer.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (IntervalTimer.this) {
                // Also drops a tick already dequeued when cancel ran, which removeMessages cannot
                // stop.
                if (cancelled) {
                    return;
                }

                final long millisLeft = stopTimeMillis - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    running = false;
                    onFinish();
                } else if (millisLeft < countdownInterval) {
                    // no tick, just delay until done
                    onNearFinish(millisLeft);
                    sendMessageDelayed(obtainMessage(MSG_TICK), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countdownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete (skip to next interval)
                    while (delay < 0) delay += countdownInterval;

                    // With a 1000 ms interval and an onTick taking 2500 ms, delay goes -1500,
                    // -500, then 500.
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };
}
