/*
 * Watches an integer state and records in lastChangeTime when state 1 is confirmed by the
 * StateProvider, retrying checks on the main looper. Entering state 1 schedules a check after 40 s
 * if the state was 2, or after 1 s if the provider is not yet at 1; otherwise it records at once.
 * Any other state cancels pending checks.
 */
package com.didi.hawiinav.route;

import android.os.Handler;
import android.os.Looper;

public class StateDebouncer {

    private int lastState = 0;
    private long lastChangeTime = 0;
    private StateProvider stateProvider;

    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            if (stateProvider == null) {
                return;
            }
            // The check keeps reposting itself every second until the provider reports 1.
            if (stateProvider.getState() != 1) {
                //状态未就绪，1秒后再检测
                handler.postDelayed(checkRunnable, 1000);
            } else {
                lastChangeTime = System.currentTimeMillis();
            }
        }
    };

    public StateDebouncer(StateProvider stateProvider) {
        this.stateProvider = stateProvider;
    }

    public void update(int state) {
        // Calls within 1,000,000 ms (about 16.7 minutes) of a recorded change are ignored, and
        // lastState is not updated for them.
        if (System.currentTimeMillis() - lastChangeTime < 1000000) {
            return;
        }
        if (state == 1) {
            if (lastState != state) {
                if (lastState == 2) {
                    handler.postDelayed(checkRunnable, 40000);
                } else if (stateProvider.getState() != 1) {
                    //延时检测状态
                    handler.postDelayed(checkRunnable, 1000);
                } else {
                    lastChangeTime = System.currentTimeMillis();
                }
            }
        } else {
            handler.removeCallbacks(checkRunnable);
        }
        lastState = state;
    }

    public void cancel() {
        handler.removeCallbacks(checkRunnable);
    }

    public interface StateProvider {
        int getState();
    }
}
