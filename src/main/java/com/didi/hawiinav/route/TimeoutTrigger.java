/*
 * Runs a one-shot 5000 ms timer on the main looper that calls the listener's onTimeout. start
 * removes any pending run before posting, so repeated starts restart the countdown instead of
 * stacking. cancel drops the pending run, and a null listener makes the timeout do nothing.
 */
package com.didi.hawiinav.route;

import android.os.Handler;
import android.os.Looper;

public class TimeoutTrigger {

    private TimeoutListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onTimeout();
            }
        }
    };

    public TimeoutTrigger(TimeoutListener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, 5000);
    }

    public void cancel() {
        handler.removeCallbacks(timeoutRunnable);
    }

    public interface TimeoutListener {
        void onTimeout();
    }

}
