package com.didi.safety.god;

import org.json.JSONObject;

/** The host app's receiver of the SDK's string and json results. */
public interface SafetyGodHandler {
    void onStringResult(String result);

    void onJsonResult(JSONObject result);
}
