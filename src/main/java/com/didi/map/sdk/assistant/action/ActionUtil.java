package com.didi.map.sdk.assistant.action;

import com.didi.map.sdk.assistant.event.EventValidator;

/** Actions the assistant's server may answer with. */
public final class ActionUtil {

    private ActionUtil() {
    }

    /** An action the app knows how to run: one of the assistant's events. */
    public static boolean isKnownAction(String action) {
        return EventValidator.isValid(action);
    }
}
