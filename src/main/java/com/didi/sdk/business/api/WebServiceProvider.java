/*
 * Opens a web page by passing the same context and URL to WebPageService.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * 网页（同 WebPageService）
 */
public class WebServiceProvider {

    private static final WebServiceProvider INSTANCE = new WebServiceProvider();

    public static WebServiceProvider getInstance() {
        return INSTANCE;
    }

    public void openWebPage(Context context, String url) {
        WebPageService.getInstance().open(context, url);
    }
}
