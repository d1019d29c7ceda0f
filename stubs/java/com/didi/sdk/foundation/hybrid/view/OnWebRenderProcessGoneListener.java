/* Stand-in for the hybrid web container SDK: the listener its web view calls when the page's render process is gone. */
package com.didi.sdk.foundation.hybrid.view;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

public interface OnWebRenderProcessGoneListener {
    boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail, boolean isRunningOnForeground);
}
