/*
 * One screen that shows a protocol page. The title extra fills the header text, and the WebView is
 * set up by PrivacyProtocolManager.webHandler before any page loads. Back presses step through the
 * WebView's history before the activity closes.
 */
package com.peltelin.driver.other.privacy

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R

/**
 * Shows one protocol page: extras `title` and `jumpUrl`.
 */
class PrivacyWebActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_main_activity_privacy_web)
        findViewById<TextView>(R.id.privacy_web_title).text = intent.getStringExtra("title")
        // The WebView is set up before loadUrl. If jumpUrl is missing, the view stays blank.
        val webView = PrivacyProtocolManager.webHandler.configPrivacyWebView(findViewById<WebView>(R.id.webView))
        intent.getStringExtra("jumpUrl")?.let { webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.webView)
        // The activity closes only once the WebView has no history left to go back through.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
