/*
 * Plain holder of the values a caller starts the capture flow with. Every field is public and
 * mutable, and each getter returns its field unchanged, so a value assigned directly is exactly
 * what a getter reads back.
 */
package com.didi.safety.god.sdk;

/** What a caller starts the capture flow with. */
public class SafetyGodConfig {
    public String keeperId;
    public int bizCode;
    public String token;
    public String cardArray;
    public String debugEnv;
    /**
     * Returned as-is by getStyle; no range is checked here.
     */
    public int style;
    public boolean enableScreenRecord;
    public String cameraPermissionInstructions;

    public String getKeeperId() {
        return keeperId;
    }

    public int getBizCode() {
        return bizCode;
    }

    public String getToken() {
        return token;
    }

    public String getCardArray() {
        return cardArray;
    }

    public String getDebugEnv() {
        return debugEnv;
    }

    public int getStyle() {
        return style;
    }

    public boolean isEnableScreenRecord() {
        return enableScreenRecord;
    }

    public String getCameraPermissionInstructions() {
        return cameraPermissionInstructions;
    }
}
