package com.didi.map.sdk.assistant.voice;

/** Drives the speech engine through a voice interaction. */
public interface VoiceController {
    /** Waits for the wake word. */
    void start();

    /** Records and recognises what the driver says. */
    void startListening();

    void pause();

    void stop();

    void unInit();
}
