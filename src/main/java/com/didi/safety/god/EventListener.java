package com.didi.safety.god;

import org.json.JSONObject;

/** The host app's receiver of the SDK's tracking events. */
public interface EventListener {
    void report(String eventId);

    void report(JSONObject params);
}
