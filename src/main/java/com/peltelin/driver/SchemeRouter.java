/*
 * Singleton that opens a link: http and https addresses go to the web page service with the app
 * context. Any other URI, including one without a scheme, goes to the page-jump service, after a
 * router scheme is swapped for the app scheme.
 */
package com.peltelin.driver;

import android.content.Context;
import android.net.Uri;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.PageJumpService;
import com.didi.sdk.business.api.WebPageService;

/**
 * 路由：网页地址用网页打开，路由 scheme 换成应用 scheme 后在应用内跳转
 */
public class SchemeRouter {

    private static final SchemeRouter INSTANCE = new SchemeRouter();

    public static SchemeRouter getInstance() {
        return INSTANCE;
    }

    public void open(Context context, String url) {
        route(Uri.parse(url));
    }

    public void route(Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            WebPageService.getInstance().open(ContextProviderService.getInstance().getAppContext(), uri.toString());
            return;
        }
        PageJumpService pages = PageJumpService.getInstance();
        if (pages.getRouterScheme().equals(scheme)) {
            uri = Uri.parse(pages.getAppScheme() + uri.toString().substring(scheme.length()));
        }
        pages.jump(uri);
    }
}
