/* Stand-in for the Omega analytics SDK: it keeps the user's consent state and the events tracked in
 * memory (newest last) instead of sending them to the analytics host. */
package com.didichuxing.omega.sdk.init;

import com.didichuxing.omega.sdk.analysis.OMGUserStateSetting;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OmegaSDK {

    private static volatile OMGUserStateSetting.OMGUserState userState =
            OMGUserStateSetting.OMGUserState.OMGUserStateUndetermined;
    private static final List<Map<String, Object>> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private OmegaSDK() {
    }

    public static void setUserState(OMGUserStateSetting.OMGUserState state) {
        userState = state;
        OmegaConfig.IS_INIT = true;
    }

    public static void trackEvent(String eventId) {
        trackEvent(eventId, "", null);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, "", attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        Map<String, Object> event = new HashMap<>();
        if (attrs != null) {
            event.putAll(attrs);
        }
        event.put("event_id", eventId);
        event.put("event_label", label);
        EVENTS.add(event);
    }

    /** The events tracked so far. */
    public static List<Map<String, Object>> getTrackedEvents() {
        return EVENTS;
    }
}
