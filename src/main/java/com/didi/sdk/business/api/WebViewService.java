/*
 * Opens URLs through WebPageService; both openUrl overloads end in the same two-argument call.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * 打开网页（同 WebPageService）
 */
public class WebViewService {

    private static final WebViewService INSTANCE = new WebViewService();

    public static WebViewService getInstance() {
        return INSTANCE;
    }

    public void openUrl(Context context, String url) {
        WebPageService.getInstance().open(context, url);
    }

    public void openUrl(Context context, String url, WebViewApi.Params params) {
        openUrl(context, url);
    }
}
