package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

/**
 * desc:WebView 工厂
 */
interface IWebViewFactory {

    /**
     * 创建WebView
     */
    fun createWebView(context: Context): IWebView
}
