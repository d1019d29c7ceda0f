/* Stand-in for the OneSdk capture SDK's result: code, message and result data of a collect flow. */
package com.didi.safety.onesdk;

import org.json.JSONObject;

public class CollectResult {
    public final int code;
    public final String message;
    public final JSONObject result;

    public CollectResult(int code, String message, JSONObject result) {
        this.code = code;
        this.message = message;
        this.result = result;
    }
}
