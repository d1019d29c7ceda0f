package com.didi.nav.sdk.common.assistant;

/** What the voice assistant shows on the navigation view. */
public class AssistantData {
}
