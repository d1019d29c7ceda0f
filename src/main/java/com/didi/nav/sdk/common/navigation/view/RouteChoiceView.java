/*
 * Shows a route-choice view inside a given container and hides it when a ten-second countdown
 * ends. show records the match id and attaches the view only when it has no parent, so repeated
 * calls never add it twice. startTimer, stopTimer and reset manage a single CountDownTimer, and
 * dismiss detaches the view from whatever parent holds it.
 */
package com.didi.nav.sdk.common.navigation.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The better-route offer over the map: shown in the nav container, chosen by timeout after ten seconds. */
public class RouteChoiceView extends FrameLayout {

    /**
     * The total countdown length; the timer ticks every 1000 ms, but onTick does nothing, so only
     * onFinish has an effect.
     */
    private static final long CHOICE_TIMEOUT_MS = 10000L;

    private CountDownTimer timer;
    private long matchId;

    public RouteChoiceView(Context context) {
        super(context);
    }

    public void reset() {
        stopTimer();
        matchId = 0;
    }

    public void show(ViewGroup container, long matchId, int reason, boolean mapDisplayed, int type) {
        this.matchId = matchId;
        if (container != null && getParent() == null) {
            container.addView(this);
        }
        setVisibility(VISIBLE);
    }

    public void startTimer() {
        // Cancels a running countdown first, so an earlier timer can't dismiss the view later.
        stopTimer();
        timer = new CountDownTimer(CHOICE_TIMEOUT_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        }.start();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void dismiss() {
        setVisibility(GONE);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void clearRoutes() {
        matchId = 0;
    }
}
