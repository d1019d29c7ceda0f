package com.didi.nav.sdk.common.util;

import com.didi.nav.sdk.common.utils.NavTracker;

import java.util.List;

/** The traffic events (accident, jam, ...) the engine reports along the route. */
public class TrafficEventHandler {

    public void onSetTrafficEvent(List<Long> events, String navSessionId) {
        NavTracker.trackTrafficEvents(navSessionId, events == null ? 0 : events.size());
    }
}
