package com.didi.sdk.map.language;

import java.util.Locale;

/**
 * The language code (e.g. "zh-CN") map requests are sent with.
 */
public class LocaleCodeHolder {

    private static final LocaleCodeHolder INSTANCE = new LocaleCodeHolder();

    public static LocaleCodeHolder getInstance() {
        return INSTANCE;
    }

    public String getCurrentLang() {
        return Locale.getDefault().toLanguageTag();
    }
}
