package com.didi.map.sdk.assistant.state;

/** Where the voice assistant is in a voice interaction. */
public enum State {
    NONE,
    IDLE,
    READYTOLISTEN,
    LISTENING,
    PARSEINTENT,
    PROCESSINTENT,
    BACKGROUND
}
