package com.didi.safety.shannon.sdk.callback;

import org.json.JSONObject;

/** What a DoorGod or OCR flow hands its listener: the result code, message and data. */
public class ShannonResult {
    private int code;
    private String message;
    private JSONObject data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
