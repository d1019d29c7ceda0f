/* Stand-in for the hybrid web container's page view (Fusion web view with progress bar and JS bridge): a plain
   android.webkit.WebView with a progress bar shown while a page loads, when asked for; no JS bridge runs here. */
package com.didi.sdk.foundation.hybrid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class HybridWebContainer extends FrameLayout {

    private final WebView webView;
    private final ProgressBar progressBar;
    private boolean needShowProgressBar = true;

    public HybridWebContainer(Context context) {
        this(context, null);
    }

    public HybridWebContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public WebView getWebView() {
        return webView;
    }

    public void setNeedShowProgressBar(boolean need) {
        needShowProgressBar = need;
        if (!need) {
            progressBar.setVisibility(View.GONE);
        }
    }

    void onLoading(boolean loading) {
        progressBar.setVisibility(loading && needShowProgressBar ? View.VISIBLE : View.GONE);
    }
}
