package com.didi.nav.sdk.common.model;

/** A message of the navigation to show on the page (text, level: 1 always shown). */
public class NavMessage {
    private final int type;
    private final int level;
    private final String text;

    public NavMessage(String text) {
        this(0, 1, text);
    }

    public NavMessage(int type, int level, String text) {
        this.type = type;
        this.level = level;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }
}
