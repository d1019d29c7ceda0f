package com.didi.map.sdk.assistant;

/** The host finished its wake-up feedback; the assistant may listen now. */
public interface ReadyToListenListener {
    void onReadyToListen();
}
