/*
 * Wraps StringUtils.applyColor so callers can tint text with one fixed hex color without passing
 * it each time.
 */
package com.didi.sdk.business.core.home.util;

import com.didi.sdk.tools.utils.StringUtils;

public final class ColorUtils {
    public static final String DEFAULT_COLOR = "#46648C";
    private ColorUtils() {
        // utility class should not be instantiated.
    }

    public static CharSequence colorize(String text) {
        return StringUtils.applyColor(text, DEFAULT_COLOR);
    }
}
