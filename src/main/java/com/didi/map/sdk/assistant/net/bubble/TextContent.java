package com.didi.map.sdk.assistant.net.bubble;

/** A text the assistant shows. */
public class TextContent {
    public String text;

    @Override
    public String toString() {
        return "TextContent{text='" + text + "'}";
    }
}
