package com.didi.map.sdk.assistant;

/** What the voice assistant tells its host page. */
public interface VoiceCallback {
    /** The assistant was woken (manually or by the wake word); call the listener when ready to listen. */
    void onWakeUp(boolean manual, ReadyToListenListener listener);

    void onPermissionDenied(boolean denied);
}
