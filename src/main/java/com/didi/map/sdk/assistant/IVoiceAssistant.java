package com.didi.map.sdk.assistant;

/** What the host page asks of the voice assistant. */
public interface IVoiceAssistant {
    void manualWakeUpVoiceAssistant();

    void cancelVoiceAssistant();

    void stopVoiceAssistant();

    void unInitVoiceAssistant();

    void destroy();

    void pauseVoiceAssistant();

    void restartVoiceAssistant();
}
