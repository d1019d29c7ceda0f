/*
 * Holds one shared FloatEvaluator for animating numeric values between two Numbers.
 */
package com.didi.hawaii.mapsdkv2.common.animation;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class Evaluators {
    public static final TypeEvaluator<Number> FLOAT = new FloatEvaluator();

    private Evaluators() {
    }
}
