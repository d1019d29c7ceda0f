package com.didi.safety.god.ui;

/** The card detector's vocabulary: how a detection ended. */
public final class ImageDetector {
    private ImageDetector() {
    }

    public enum DetectionResult {
        SUCCESS,
        TIMEOUT
    }
}
