/* Stand-in for the hybrid container's web view (Fusion web view with its JS bridge): a plain android.webkit.WebView
   whose bridge runs a "javascript:" call by loading it in the page, until the bridge is released. */
package com.didi.onehybrid.container;

import android.content.Context;
import android.webkit.WebView;

public class FusionWebView extends WebView {

    private final JavascriptBridge javascriptBridge = new JavascriptBridge();

    public FusionWebView(Context context) {
        super(context);
    }

    public JavascriptBridge getJavascriptBridge() {
        return javascriptBridge;
    }

    /** Releases the JS bridge: later calls to it no longer reach the page. */
    public void releaseJavascriptBridge() {
        javascriptBridge.released = true;
    }

    public class JavascriptBridge {
        private boolean released;

        /** Runs a "javascript:" call in the page. */
        public void executeJs(String js) {
            if (!released) {
                loadUrl(js);
            }
        }
    }
}
