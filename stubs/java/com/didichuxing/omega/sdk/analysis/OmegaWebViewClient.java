/* Stand-in for the Omega analytics SDK's tracking WebViewClient: it hands every call to the wrapped client
 * and records nothing. */
package com.didichuxing.omega.sdk.analysis;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class OmegaWebViewClient extends WebViewClient {

    private final WebViewClient client;

    public OmegaWebViewClient(WebViewClient client) {
        this.client = client;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return client.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        client.onPageStarted(view, url, favicon);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        client.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        client.onPageFinished(view, url);
    }
}
