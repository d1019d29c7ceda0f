/*
 * Shared static holder for feedback request parameters and the language provider, plus the
 * language tags a provider may report.
 */
package com.didichuxing.afanty.common;

import java.util.HashMap;
import java.util.Map;

public class FeedbackParams {

    public static final String LANG_ZH_CN = "zh-CN";
    public static final String LANG_ZH_TW = "zh-TW";
    public static final String LANG_ZH_HK = "zh-HK";
    public static final String LANG_EN_US = "en-US";
    public static final String LANG_PORTUGAL = "portugal";

    private static Map<String, Object> params = new HashMap<String, Object>();

    public static LanguageProvider languageProvider;

    public static interface LanguageProvider {
        String getLanguage();
    }

    /**
     * Replaces the whole contents rather than merging, and a null or empty argument leaves the map
     * empty.
     */
    public static void setParams(Map<String, Object> newParams) {
        params.clear();
        if (newParams != null && !newParams.isEmpty()) {
            params.putAll(newParams);
        }
    }

    /**
     * Returns the live shared map, so a caller's edits change what later callers see.
     */
    public static Map<String, Object> getParams() {
        return params;
    }

}
