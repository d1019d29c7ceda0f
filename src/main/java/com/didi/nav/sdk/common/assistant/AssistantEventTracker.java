package com.didi.nav.sdk.common.assistant;

import com.didi.map.sdk.assistant.report.EventCallback;
import com.didi.sdk.business.api.OmegaTracker;

import java.util.Collections;

/** The voice assistant's events go to the app's analytics. */
public class AssistantEventTracker implements EventCallback {

    @Override
    public void onEvent(String eventName, String property) {
        OmegaTracker.getInstance().trackEvent(eventName, Collections.singletonMap("property", property));
    }
}
