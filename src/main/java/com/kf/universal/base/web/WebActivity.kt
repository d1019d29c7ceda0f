/*
 * Shows a WebView with JavaScript on that loads the URL from the starting intent's extra and
 * exposes a bridge object through which the page calls native modules. Each call names a module, a
 * method and JSON arguments. The bridge posts the call to the UI thread and creates the module
 * through FusionEngine with this activity as container, caching it by name. It then reflectively
 * invokes the module's method whose JsInterface annotation lists that name.
 */
package com.kf.universal.base.web

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.didi.onehybrid.BaseHybridModule
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.container.HybridableContainer
import com.didi.onehybrid.jsbridge.JsInterface
import org.json.JSONObject

/** 收银台的网页页面：加载 WebActivityIntent 带来的地址；页面经 JS 桥调用 FusionEngine 暴露的本地模块。 */
class WebActivity : Activity(), HybridableContainer {

    private val modules = HashMap<String, BaseHybridModule?>()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // The name JsBridge here resolves to the inner class below, so pages reach invoke through
        // the global object named by JS_BRIDGE_NAME.
        webView.addJavascriptInterface(JsBridge(), JS_BRIDGE_NAME)
        setContentView(webView)
        intent.getStringExtra(WebActivityIntent.EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    override fun getActivity(): Activity = this

    /** 页面调用 [module] 的 [method]，参数是 JSON 文本 */
    inner class JsBridge {
        @JavascriptInterface
        fun invoke(module: String, method: String, args: String?) {
            // JavascriptInterface methods run on a WebView worker thread; posting to the UI thread
            // keeps module creation, the modules map and each call on one thread.
            runOnUiThread {
                try {
                    // A null from createModule is stored, but getOrPut treats a null value as
                    // absent, so creation is tried again on the next call.
                    val target = modules.getOrPut(module) { FusionEngine.createModule(module, this@WebActivity) } ?: return@runOnUiThread
                    // With no annotated match nothing runs. Null args become an empty JSON object;
                    // malformed JSON throws and is logged below.
                    target.javaClass.methods.firstOrNull {
                        it.getAnnotation(JsInterface::class.java)?.value?.contains(method) == true
                    }?.invoke(target, JSONObject(args ?: "{}"), null)
                } catch (e: Exception) {
                    android.util.Log.w("WebActivity", "bridge call $module.$method failed", e)
                }
            }
        }
    }

    companion object {
        const val JS_BRIDGE_NAME = "Fusion"
    }
}
