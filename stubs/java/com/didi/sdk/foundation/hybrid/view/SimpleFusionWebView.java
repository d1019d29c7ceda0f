/* Stand-in for the hybrid web container (Fusion web view with its JS bridge): a plain android.webkit.WebView that
   keeps the render-process-gone listener and the bridge's size listener; no JS bridge runs here. */
package com.didi.sdk.foundation.hybrid.view;

import android.content.Context;
import android.webkit.WebView;

public class SimpleFusionWebView extends WebView {

    public interface OnViewSizeChangedListener {
        void onViewSizeChangedByBridge(float ratio);
    }

    private OnWebRenderProcessGoneListener onRenderProcessGoneListener;
    private OnViewSizeChangedListener onViewSizeChangedListener;

    public SimpleFusionWebView(Context context) {
        super(context);
    }

    public OnWebRenderProcessGoneListener getOnRenderProcessGoneListener() {
        return onRenderProcessGoneListener;
    }

    public void setOnRenderProcessGoneListener(OnWebRenderProcessGoneListener listener) {
        this.onRenderProcessGoneListener = listener;
    }

    public void setOnViewSizeChangedListener(OnViewSizeChangedListener listener) {
        this.onViewSizeChangedListener = listener;
    }
}
