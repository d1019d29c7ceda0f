/*
 * Bubble content for a start point: an icon plus top and bottom text lines, each with its own
 * content and colours.
 */
package com.sdk.poibase.model.startpoint;

import java.io.Serializable;

public class StartBubbleInfo implements Serializable {
    public String bubbleIcon;
    public BubbleText bubbleTop;
    public BubbleText bubbleBottom;

    public static class BubbleText implements Serializable {
        public String content;
        public String contentColor;
        public String backgroundColor;
    }
}
