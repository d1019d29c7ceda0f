/* Stand-in for the Omega analytics SDK's event record: an event id with its attributes. */
package com.didichuxing.omega.sdk.common.record;

import java.util.HashMap;
import java.util.Map;

public class Event {
    private final String eventId;
    private final Map<String, Object> attrs = new HashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void putAllAttrs(Map<String, ?> values) {
        attrs.putAll(values);
    }

    /** The SDK adds the device's network type; no network monitor here, so it is left out. */
    public void putNetType() {
    }
}
