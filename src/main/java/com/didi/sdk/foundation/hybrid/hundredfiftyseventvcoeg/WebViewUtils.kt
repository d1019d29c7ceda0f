/*
 * Tears down WebViews: it pauses page media through injected script, detaches the view from its
 * parent, clears its children and destroys it. It returns whether a non-null view was handled. The
 * FusionWebView variant runs this same teardown first, then releases its JavaScript bridge.
 */
package com.didi.sdk.foundation.hybrid.hundredfiftyseventvcoeg

import android.view.ViewGroup
import android.webkit.WebView

import com.didi.onehybrid.container.FusionWebView

import kotlin.jvm.JvmStatic

class WebViewUtils {
    companion object {
        @JvmStatic
        fun destroyWebView(view: WebView?): Boolean {
            var destroyed = false
            view?.apply {
                // Pause any audio/video still playing in the page before tearing it down
                loadUrl("javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();")
                clearFocus()
                (parent as? ViewGroup)?.removeView(view)
                removeAllViews()
                destroy()
                destroyed = true
            }
            // This is false only when the view is null.
            return destroyed
        }

        @JvmStatic
        fun destroyFusionWebView(view: FusionWebView?): Boolean {
            var destroyed = false
            view?.apply {
                // The shared teardown runs before the bridge is released, and its return value is
                // not used.
                destroyWebView(view as WebView)
                releaseJavascriptBridge()
                destroyed = true
            }
            return destroyed
        }
    }
}
