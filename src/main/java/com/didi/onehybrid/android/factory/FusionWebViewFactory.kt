/*
 * Hands out a web view, reusing one from the shared pool when available and otherwise building a
 * new one wrapped in a MutableContextWrapper.
 */
package com.didi.onehybrid.android.factory

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.pool.FusionWebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.factory.IWebViewFactory
import com.didi.onehybrid.util.log.FusionLog

/**
 *desc   : web view 创建工厂
 */
open class FusionWebViewFactory : IWebViewFactory {

    private val TAG = "FusionWebViewFactory"

    override fun createWebView(context: Context): IWebView {
        // 从web池子取 没有则创建
        val fusionWebView = FusionWebViewPool.Instance.acquire()
        if (fusionWebView != null) {
            val webViewContext = fusionWebView.getView()?.context
            // Rebinding the base context makes a pooled view use the caller's context, not the one
            // it was built with.
            if (webViewContext is MutableContextWrapper) {
                webViewContext.baseContext = context
            }
        }
        FusionLog.log(TAG, "web pool is hit ${fusionWebView != null}")
        return fusionWebView ?: FusionBaseWebView(MutableContextWrapper(context))
    }
}
