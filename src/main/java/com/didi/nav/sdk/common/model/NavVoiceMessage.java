/*
 * Holds one immutable voice message for the page to speak; every field is public and final, so a
 * message cannot change after construction.
 */
package com.didi.nav.sdk.common.model;

/** A voice message of the navigation for the page to speak. */
public class NavVoiceMessage {

    public final int type;
    public final String text;
    public final int priority;
    public final String traceInfo;
    public final String extra;

    /**
     * Text-only messages get type 0 and priority 0, with no trace info or extra.
     */
    public NavVoiceMessage(String text) {
        this(0, text, 0, null, null);
    }

    public NavVoiceMessage(int type, String text, int priority, String traceInfo, String extra) {
        this.type = type;
        this.text = text;
        this.priority = priority;
        this.traceInfo = traceInfo;
        this.extra = extra;
    }
}
