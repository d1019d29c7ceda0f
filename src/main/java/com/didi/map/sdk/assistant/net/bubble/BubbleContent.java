package com.didi.map.sdk.assistant.net.bubble;

import java.util.List;

/** The guide bubbles the server offers. */
public class BubbleContent {
    public List<TextContent> texts;

    @Override
    public String toString() {
        return "BubbleContent{texts=" + texts + "}";
    }
}
