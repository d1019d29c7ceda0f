/* Stand-in for the TTS (speech) engine: there is no engine here, so nothing is spoken; each request gets a task id. */
package com.didi.sdk.business.api;

import java.util.concurrent.atomic.AtomicInteger;

public class TTService {

    private static final TTService INSTANCE = new TTService();

    private final AtomicInteger mTaskId = new AtomicInteger();

    public static TTService getInstance() {
        return INSTANCE;
    }

    public void speak(String text) {
        speak(text, 0);
    }

    public void speak(String text, int priority) {
        playTts(text, priority);
    }

    public int playTts(String text, int priority) {
        return mTaskId.incrementAndGet();
    }

    /** Plays already synthesized voice data; nothing is heard here. */
    public int playTts(byte[] voiceData, int priority, TTServiceProvider.Listener listener, String msgId, String extInfo) {
        return mTaskId.incrementAndGet();
    }

    public void cancelTts(int taskId) {
    }
}
