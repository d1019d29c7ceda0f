/*
 * Runs a 300 ms integer animation between two values and forwards its start, each interpolated
 * value and its end to an AnimationCallback. The callback may be null, in which case the animation
 * still runs but nothing is notified.
 */
package com.didi.map.sdk.assistant.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class AnimationHelper {

    /**
     * Length of every animation started here, in milliseconds.
     */
    private static final int duration = 300;

    public static void animate(int from, int to, final AnimationCallback callback) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (null != callback) {
                    // getAnimatedValue returns a boxed Integer for an ofInt animator; for example,
                    // animate(0, 100, cb) passes values climbing from 0 to 100 over the 300 ms.
                    callback.onUpdate((Integer) animation.getAnimatedValue());
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

                if (null != callback) {
                    callback.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (null != callback) {
                    callback.onEnd();
                }
            }

            // Cancel and repeat are not forwarded to the callback.
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

}
