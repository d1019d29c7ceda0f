package com.didi.sdk.business.api;

import android.app.Activity;

import java.util.Map;

/**
 * 埋点：页面名与事件上报
 */
public class OmegaServiceApi {

    private static final OmegaServiceApi INSTANCE = new OmegaServiceApi();

    public static OmegaServiceApi getInstance() {
        return INSTANCE;
    }

    /** The page name tracked for an activity: its class name, "" without one. */
    public String getPageName(Activity activity) {
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    /** An event with its parameters (同 TrackService) */
    public void trackEvent(String eventId, Map<String, ?> params) {
        TrackService.getInstance().trackEvent(eventId, params);
    }
}
