package com.didi.safety.god.manager;

import android.app.Activity;

import com.didi.sec.algo.AlgDetector;

import org.json.JSONObject;

/** The Shannon pages' view of the door-god SDK: its page config, the detector, and where results go. */
public final class GodSdk {
    private static final GodSdk INSTANCE = new GodSdk();

    private final Config config = new Config();

    private GodSdk() {
    }

    public static GodSdk getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /** The flow's mode ("PREVIEW" when the host previews the flow). */
    public String getMode() {
        return DoorGodManager.getInstance().getVersion();
    }

    /** The capture is done with: the detector's models are let go. */
    public void release(Activity activity) {
        AlgDetector detector = DoorGodManager.getInstance().getDetector();
        if (detector != null) {
            detector.uninit();
        }
    }

    /** The detector's native image processing (see TaskHelper); -1 without a detector. */
    public int process(byte[] srcData, int offsetIn, int length, byte[] target, int offOut) {
        AlgDetector detector = DoorGodManager.getInstance().getDetector();
        return detector == null ? -1 : detector.process(srcData, offsetIn, length, target, offOut);
    }

    /** A preview step's outcome, to the host page. */
    public void reportResult(int code, JSONObject data) {
        DoorGodManager.getInstance().reportEvent(code, data == null ? new JSONObject() : data);
    }

    public void reportResult(int code, String message, JSONObject data) {
        DoorGodManager.getInstance().reportShannon(code, message, data);
    }

    public void reportError(int code, String message) {
        DoorGodManager.getInstance().reportShannon(code, message);
    }

    public static class Config {
        /** Show the result page (else upload right after the capture). */
        public boolean showResultPage = true;
        /** 3 once the result page shows. */
        public int detectState;
        /** The image task run on a capture before upload. */
        public int taskType;
        /** Fetch the recognized fields (OCR) after the upload. */
        public boolean ocrEnabled;
    }
}
