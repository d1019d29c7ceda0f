package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** The listening hints (per page) and guide bubbles the server gave, kept for this run. */
public final class AssistantContentCache {
    private static final AssistantContentCache INSTANCE = new AssistantContentCache();

    private final Map<String, List<TextContent>> listeningTexts = new HashMap<>();
    private final List<TextContent> bubbleTexts = new ArrayList<>();
    private final Random random = new Random();

    private AssistantContentCache() {
    }

    public static AssistantContentCache getInstance() {
        return INSTANCE;
    }

    /** One of the page's listening hints, or null when none is cached. */
    public synchronized String getListeningText(String page) {
        TextContent content = pick(listeningTexts.get(page));
        return content == null ? null : content.text;
    }

    public synchronized void saveListeningTexts(String page, List<TextContent> texts) {
        listeningTexts.put(page, texts == null ? new ArrayList<TextContent>() : new ArrayList<>(texts));
    }

    /** One of the cached guide bubbles, or null when none is cached. */
    public synchronized TextContent getBubbleContent() {
        return pick(bubbleTexts);
    }

    public synchronized void saveBubbleTexts(List<TextContent> texts) {
        bubbleTexts.clear();
        if (texts != null) {
            bubbleTexts.addAll(texts);
        }
    }

    private TextContent pick(List<TextContent> texts) {
        return texts == null || texts.isEmpty() ? null : texts.get(random.nextInt(texts.size()));
    }
}
