/*
 * Forwards a tapped link's URL to WebPageService, which opens it with an ACTION_VIEW intent and
 * drops empty URLs.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * 打开文案里的链接（同 WebPageService）
 */
public class WebLinkProvider {

    private static final WebLinkProvider INSTANCE = new WebLinkProvider();

    public static WebLinkProvider getInstance() {
        return INSTANCE;
    }

    /** 打开 [linkUrl]；[linkText] 是被点的文案 */
    public void openLink(Context context, String linkUrl, String linkText) {
        WebPageService.getInstance().open(context, linkUrl);
    }
}
