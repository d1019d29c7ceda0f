package com.kf.universal.base.web

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

/** 收银台的网页页面：加载 WebActivityIntent 带来的地址。 */
class WebActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra(WebActivityIntent.EXTRA_URL)?.let { webView.loadUrl(it) }
    }
}
