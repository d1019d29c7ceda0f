package com.didi.map.sdk.assistant.net.listening;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

import java.util.List;

/** The hints shown while the assistant listens on a page. */
public class ListeningContent {
    public List<TextContent> texts;

    @Override
    public String toString() {
        return "ListeningContent{texts=" + texts + "}";
    }
}
