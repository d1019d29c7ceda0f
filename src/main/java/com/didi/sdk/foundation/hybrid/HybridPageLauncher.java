/*
 * Opens a URL through the web page service with the given context.
 */
package com.didi.sdk.foundation.hybrid;

import android.content.Context;

import com.didi.sdk.business.api.HybridServiceProvider;
import com.didi.sdk.business.api.WebPageService;

/**
 * 打开 H5 页面
 */
public class HybridPageLauncher {

    public static void launch(Context context, String url, HybridServiceProvider.PageConfig config) {
        WebPageService.getInstance().open(context, url);
    }
}
