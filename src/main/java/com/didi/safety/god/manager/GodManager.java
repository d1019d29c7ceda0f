package com.didi.safety.god.manager;

import android.app.Activity;

import com.didi.safety.god.api.SafetyGod;
import com.didi.sec.algo.AlgDetector;
import com.didi.sec.algo.DetectResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The capture flow's state: where the preview sits over the camera surface, the page config, the detector, and
 * how the flow ends (through DoorGodManager's callbacks to the page that started it).
 */
public final class GodManager {
    private static final GodManager INSTANCE = new GodManager();

    private final PreviewLayout previewLayout = new PreviewLayout();
    private final Config config = new Config();

    private GodManager() {
    }

    public static GodManager getInstance() {
        return INSTANCE;
    }

    public PreviewLayout getPreviewLayout() {
        return previewLayout;
    }

    public Config getConfig() {
        config.themeType = SafetyGod.getStyle();
        return config;
    }

    /** The flow's mode ("PREVIEW" when the host previews the flow). */
    public String getMode() {
        return DoorGodManager.getInstance().getVersion();
    }

    /** The upload got its answer: the host page may take input again. */
    public void notifyUploadResponse(Activity activity) {
        DoorGodManager.getInstance().setEnabled(true);
    }

    public void notifyPreviewResult(int code, JSONObject data) {
        DoorGodManager.getInstance().reportEvent(code, data == null ? new JSONObject() : data);
    }

    public void notifyPreviewCode(int code) {
        DoorGodManager.getInstance().reportEvent(code);
    }

    public void finishWithError(int code, String message) {
        DoorGodManager.getInstance().callbackError(code, message);
    }

    public void finishWithFieldMiss(int code, String message, String[] fieldMiss) {
        DoorGodManager.getInstance().callbackError(code, message, fieldMiss);
    }

    /** Ends the flow with the recognized fields. */
    public void finishWithOcrResult(JSONObject data) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", 100000);
            json.put("message", "success");
            json.put("result", data);
        } catch (JSONException ignored) {
        }
        DoorGodManager.getInstance().quitAndCallback(json);
    }

    /** Runs the detector on a still picture (pixels); null without a detector or when it finds no card. */
    public DetectResult detectImage(byte[] pixels, int width, int height) {
        AlgDetector detector = DoorGodManager.getInstance().getDetector();
        return detector == null ? null : detector.detectImage(pixels, width, height);
    }

    /** The detector's hidden mark on the image; -1 without a detector. */
    public int addMark(byte[] template, int angle, int side, byte[] image, int mode) {
        AlgDetector detector = DoorGodManager.getInstance().getDetector();
        return detector == null ? -1 : detector.addMark(template, angle, side, image, mode);
    }

    /** The page config: theme (1 kf, 4 hh), flow switches, detection threshold and the preview / scan geometry. */
    public static class Config {
        public int themeType;
        public boolean newDoorGod;
        public boolean needOcr;
        public boolean uploadScreenshots;
        public float detectThreshold = 0.5f;
        public int markSetting;
        public float previewWidth = 1280f;
        public float previewHeight = 720f;
        public float scanLeft;
        public float scanTop;
        public float scanRight = 1280f;
        public float scanBottom = 720f;
    }

    /** The preview rect relative to the camera surface, before and after the surface is translated. */
    public static class PreviewLayout {
        public int previewLeft;
        public int previewTop;
        public int previewRight;
        public int previewBottom;
        public int surfaceWidth;
        public int surfaceHeight;
        public int translatedLeft;
        public int translatedTop;
        public int translatedRight;
        public int translatedBottom;
    }
}
