/*
 * Opens a web page by passing the same context and URL to WebPageService.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * 打开网页（同 WebPageService）
 */
public class WebPageLauncher {

    private static final WebPageLauncher INSTANCE = new WebPageLauncher();

    public static WebPageLauncher getInstance() {
        return INSTANCE;
    }

    public void open(Context context, String url) {
        WebPageService.getInstance().open(context, url);
    }
}
