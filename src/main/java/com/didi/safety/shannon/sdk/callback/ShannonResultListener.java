package com.didi.safety.shannon.sdk.callback;

/** Receives the result of a Shannon capture flow. */
public interface ShannonResultListener {
    void onResult(ShannonResult result);
}
