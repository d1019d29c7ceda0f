package com.didi.sdk.business.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Types of the TTS service: the play priority and the listener of a played task.
 */
public interface TTServiceProvider {

    @IntDef({1, 2, 3, 4})
    @Retention(RetentionPolicy.SOURCE)
    @interface Priority {
    }

    interface Listener {
    }
}
