/* Stand-in for the OneSdk capture SDK's text formatter: the text is shown as given. */
package com.didi.safety.onesdk.util;

public final class TextUtil {

    private TextUtil() {
    }

    public static CharSequence formatText(String text) {
        return text;
    }
}
