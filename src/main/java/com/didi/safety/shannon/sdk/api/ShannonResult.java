/*
 * Holds a flow's result in three plain mutable fields with getters and setters. Until the setters
 * run, getCode gives 0 and the other two getters give null.
 */
package com.didi.safety.shannon.sdk.api;

import org.json.JSONObject;

/** A capture flow's result: its code, message and result data. */
public class ShannonResult {
    private int code;
    private String message;
    private JSONObject result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public JSONObject getResult() {
        return result;
    }

    public void setResult(JSONObject result) {
        this.result = result;
    }
}
