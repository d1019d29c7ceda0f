/*
 * Forwards WebView load results to the card's listener. Render-process loss goes to the listener
 * held by the SimpleFusionWebView, together with whether the app is in the foreground.
 */
package com.peltelin.driver.home.component.mainview.viewholder.webviewclient

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.didi.sdk.foundation.hybrid.view.SimpleFusionWebView
import com.didi.sdk.tools.utils.ForegroundUtils

/**
 * Tells the card holder when its page finished loading or failed; a gone render process goes to the web view's listener.
 */
class CustomWebViewClient(
    private val listener: OnCustomWebViewLoadListener,
    private val webView: SimpleFusionWebView
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener.onLoadFinished()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Failed sub-resources such as images or scripts don't count; only a main-frame failure
        // reports an error.
        if (request?.isForMainFrame == true) {
            listener.onLoadError()
        }
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        val foreground = ForegroundUtils.AppProcess.isForeground(view.context)
        // With no listener the result is false. This tells the WebView the loss was not handled,
        // and the system may then end the app's process.
        return webView.onRenderProcessGoneListener?.onRenderProcessGone(view, detail, foreground) ?: false
    }
}
