package com.didi.nav.sdk.common.tts;

/** A text the navigation speaks. */
public class TtsMessage {
    private final String text;

    public TtsMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
