/*
 * Singleton that wraps a code and message into a JSON object and passes it to whatever callback
 * SafetyGod holds at the moment of the call. When no callback is set, nothing is sent.
 */
package com.didi.safety.god.support;

import com.didi.safety.god.SafetyGodCallback;
import com.didi.safety.god.api.SafetyGod;

import org.json.JSONException;
import org.json.JSONObject;

/** Hands the outcome of a capture flow ({"code":..,"message":..}) to the app's SafetyGod callback. */
public final class ResultNotifier {
    private static final ResultNotifier INSTANCE = new ResultNotifier();

    private ResultNotifier() {
    }

    public static ResultNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyResult(int code, String message) {
        SafetyGodCallback callback = SafetyGod.getCallback();
        // With no callback registered, the outcome is dropped, not queued for later.
        if (callback == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            // With Android's org.json, a null message removes the key, so the object then carries
            // only "code".
            result.put("message", message);
        } catch (JSONException ignored) {
        }
        callback.onResult(result);
    }
}
