/*
 * Opens URLs by handing them to WebPageService; open and openUrl do the same thing.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * 打开链接（同 WebPageService）
 */
public class UrlRouter {

    private static final UrlRouter INSTANCE = new UrlRouter();

    public static UrlRouter getInstance() {
        return INSTANCE;
    }

    public void openUrl(Context context, String url) {
        WebPageService.getInstance().open(context, url);
    }

    public void open(Context context, String url) {
        openUrl(context, url);
    }
}
