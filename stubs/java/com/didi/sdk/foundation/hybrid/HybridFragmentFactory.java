/* Stand-in for the hybrid web container's page factory: a HybridFragment page that loads the url in its plain WebView. */
package com.didi.sdk.foundation.hybrid;

import android.os.Bundle;
import android.view.View;

import com.didi.sdk.foundation.hybrid.view.HybridFragment;
import com.didi.sdk.foundation.hybrid.view.HybridPage;

public final class HybridFragmentFactory {

    private static final String KEY_URL = "url";

    private HybridFragmentFactory() {
    }

    public static Object createFragment(String url) {
        WebPage page = new WebPage();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        page.setArguments(args);
        return page;
    }

    public static class WebPage extends HybridFragment implements HybridPage {
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            String url = getArguments() != null ? getArguments().getString(KEY_URL) : null;
            if (url != null && getWebView() != null) {
                getWebView().getWebView().loadUrl(url);
            }
        }

        @Override
        public void onShow() {
            if (getWebView() != null) {
                getWebView().getWebView().onResume();
            }
        }
    }
}
