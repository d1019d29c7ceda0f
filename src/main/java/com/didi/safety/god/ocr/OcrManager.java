package com.didi.safety.god.ocr;

import com.didi.safety.shannon.sdk.callback.ShannonResult;

/** The OCR entry's parameters and callback, and the host's default camera-permission text. */
public final class OcrManager {
    private static String cameraPermissionInstructions;

    private OcrManager() {
    }

    public static String getCameraPermissionInstructions() {
        return cameraPermissionInstructions;
    }

    /** What to recognize (cardArray: comma-separated card ids) for which business and keeper. */
    public static class OcrParam {
        private String token;
        private int bizCode;
        private String keeperId;
        private String cardArray;
        private String host;
        private String debugEnv;
        private boolean debug;
        private String cameraPermissionInstructions;

        public OcrParam(String token, int bizCode, String keeperId, String cardArray) {
            this.token = token;
            this.bizCode = bizCode;
            this.keeperId = keeperId;
            this.cardArray = cardArray;
        }

        public String getToken() {
            return token;
        }

        public int getBizCode() {
            return bizCode;
        }

        public String getKeeperId() {
            return keeperId;
        }

        public String getCardArray() {
            return cardArray;
        }

        public String getHost() {
            return host;
        }

        public String getDebugEnv() {
            return debugEnv;
        }

        public boolean isDebug() {
            return debug;
        }

        public String getCameraPermissionInstructions() {
            return cameraPermissionInstructions;
        }
    }

    /** Receives the recognized card (or the code why there is none). */
    public interface OcrCallback {
        void onOcrResult(ShannonResult result);
    }
}
