/*
 * Supplies the zoom ranges in which recommended POIs and fences apply. Each bound is read as a
 * string from an Apollo toggle's "android_start" or "android_end" param and parsed to an int,
 * falling back to fixed defaults (fences 8–21, recommendations 10–21). Nothing is cached, so every
 * call queries ToggleManager again.
 */
package com.didi.sdk.foundation.map.xmaprouter.util;

import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.ToggleManager;
import com.didichuxing.apollo.sdk.ToggleParams;

public class ZoomConfig {
    private static final String RECOMMEND_KEY = "xmap_zoom_level_for_recommend";
    private static final String FENCE_KEY = "xmap_zoom_level_for_fence";
    private static final int FENCE_START_DEFAULT = 8;
    private static final int FENCE_END_DEFAULT = 21;
    private static final int RECOMMEND_START_DEFAULT = 10;
    private static final int RECOMMEND_END_DEFAULT = 21;

    public static int recommendStart() {
        return getZoomLevel(RECOMMEND_KEY, "android_start", RECOMMEND_START_DEFAULT);
    }

    public static int recommendEnd() {
        return getZoomLevel(RECOMMEND_KEY, "android_end", RECOMMEND_END_DEFAULT);
    }

    public static int fenceStart() {
        return getZoomLevel(FENCE_KEY, "android_start", FENCE_START_DEFAULT);
    }

    public static int fenceEnd() {
        return getZoomLevel(FENCE_KEY, "android_end", FENCE_END_DEFAULT);
    }

    /**
     * When the toggle is not allowed or has no params, the default is returned.
     */
    private static int getZoomLevel(String key, String subKey, int defaultValue) {
        String zoomString = "";
        Toggle apolloConfig = ToggleManager.getToggle(key);
        if (apolloConfig.isAllowed()) {
            ToggleParams apolloProperty = apolloConfig.getParams();
            if (null != apolloProperty) {
                zoomString = apolloProperty.get(subKey, String.valueOf(defaultValue));
            }
        }
        try {
            return Integer.parseInt(zoomString);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
