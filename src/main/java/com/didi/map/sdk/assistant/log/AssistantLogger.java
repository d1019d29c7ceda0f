/*
 * Process-wide singleton that writes every message at info level through Android's Log under the
 * caller's tag, keeping no state of its own.
 */
package com.didi.map.sdk.assistant.log;

import android.util.Log;

/** Log of the voice assistant. */
public final class AssistantLogger {
    private static final AssistantLogger INSTANCE = new AssistantLogger();

    private AssistantLogger() {
    }

    public static AssistantLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
