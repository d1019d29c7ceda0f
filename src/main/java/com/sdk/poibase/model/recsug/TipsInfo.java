/*
 * Tip text with its text and background colour strings.
 */
package com.sdk.poibase.model.recsug;

import java.io.Serializable;

public class TipsInfo implements Serializable {
    public String content;
    public String content_color;
    public String background_color;
}
