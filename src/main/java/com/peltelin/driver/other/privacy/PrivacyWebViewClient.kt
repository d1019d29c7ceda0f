package com.peltelin.driver.other.privacy

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient
import com.didi.sdk.business.api.WebViewHelper
import com.didi.sdk.foundation.net.NetManager

/**
 * @description Custom WebViewClient for privacy protocol webviews.
 *
 * Routes ``shouldOverrideUrlLoading`` through the handler from
 * [PrivacyProtocolManager.getWebHandler], loading the url in the view when
 * it is not handled. Binds the host Activity via
 * ``WebViewHelper.getInstance().bindActivity(context)`` on creation and
 * notifies the helper when a page finishes.
 */
class PrivacyWebViewClient(private val webView: WebView) : WebViewClient() {

    init {
        // A context that is not an Activity binds null instead of throwing.
        WebViewHelper.getInstance().bindActivity(webView.context as? Activity)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (!PrivacyProtocolManager.webHandler.handleUrlLoading(view.context, url)) {
            view.loadUrl(url)
        }
        // Always true: either the handler or this view loads the url, so the WebView never loads
        // it on its own.
        return true
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        // Falls back to the original url when decoding fails or yields null
        super.onLoadResource(view, kotlin.runCatching { NetManager.decodeUrl(url) }.getOrNull() ?: url ?: return)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null view or non-Activity context passes null to the helper.
        WebViewHelper.getInstance().pageFinished(view?.context as? Activity)
    }
}
