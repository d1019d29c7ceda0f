package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

/** The guide bubble to show, or null when none could be fetched. */
public interface BubbleCallback {
    void onBubble(TextContent content);
}
