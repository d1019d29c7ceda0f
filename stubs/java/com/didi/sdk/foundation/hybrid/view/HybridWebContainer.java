/* Stand-in for the hybrid web container's page view (Fusion web view with progress bar and JS bridge): a plain
   com.didi.onehybrid.container.FusionWebView with a progress bar shown while a page loads, when asked for; its bridge runs "javascript:" calls in the page. */
package com.didi.sdk.foundation.hybrid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.didi.onehybrid.container.FusionWebView;

public class HybridWebContainer extends FrameLayout {

    private final FusionWebView webView;
    private final ProgressBar progressBar;
    private boolean needShowProgressBar = true;

    public HybridWebContainer(Context context) {
        this(context, null);
    }

    public HybridWebContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new FusionWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public FusionWebView getWebView() {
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
