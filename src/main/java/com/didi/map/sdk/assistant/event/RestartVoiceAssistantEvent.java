package com.didi.map.sdk.assistant.event;

/** The running voice interaction is to be dropped. */
public class RestartVoiceAssistantEvent {
}
