package com.didi.safety.shannon.sdk.callback;

import com.didi.safety.shannon.sdk.api.ShannonResult;

/** Receives the result of a Shannon capture flow. */
public interface ShannonResultListener {
    void onResult(ShannonResult result);
}
