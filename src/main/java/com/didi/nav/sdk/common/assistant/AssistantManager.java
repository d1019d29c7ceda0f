package com.didi.nav.sdk.common.assistant;

import com.didi.nav.sdk.common.utils.NavLog;

/** Tells the voice assistant what happens on the navigation page (e.g. the MJO panel shows or hides). */
public final class AssistantManager {

    private static final String TAG = "AssistantManager";
    private static final AssistantManager INSTANCE = new AssistantManager();

    private String lastEvent;

    private AssistantManager() {
    }

    public static AssistantManager getInstance() {
        return INSTANCE;
    }

    public void addEvent(String event) {
        lastEvent = event;
        NavLog.log(TAG, "addEvent " + event);
    }

    public void recordEvent(String event) {
        addEvent(event);
    }
}
