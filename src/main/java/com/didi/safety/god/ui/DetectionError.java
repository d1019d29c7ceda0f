package com.didi.safety.god.ui;

/** An error of the camera / detection view: its code and message. */
public class DetectionError {
    public final int code;
    public final String message;

    public DetectionError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
