/* Stand-in for the OneSdk capture SDK's long-lived listener (messages and results of any flow). */
package com.didi.safety.onesdk.callback;

import org.json.JSONObject;

public interface GlobalListener {
    void onSdkMessage(String message);

    void onSdkResult(JSONObject data);
}
