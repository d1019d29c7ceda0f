package com.didi.map.sdk.assistant.event;

/** The assistant has to be restarted (e.g. after the microphone was given back). */
public class NeedRestartEvent {
}
