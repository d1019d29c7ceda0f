/*
 * Reports a page view as a page_show event through TrackService, with the page name as its only
 * parameter, page.
 */
package com.didi.sdk.business.api;

import java.util.Collections;

/**
 * 页面埋点（同 TrackService）
 */
public class PageTracker {

    private static final PageTracker INSTANCE = new PageTracker();

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public void trackPage(String page) {
        TrackService.getInstance().trackEvent("page_show", Collections.singletonMap("page", page));
    }
}
