package com.didi.safety.god;

import org.json.JSONObject;

/** The host's long-lived listener of the capture SDK: its messages and results. */
public interface SafetyListener {
    void onMessage(String message);

    void onResult(JSONObject data);
}
