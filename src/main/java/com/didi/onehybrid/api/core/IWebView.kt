package com.didi.onehybrid.api.core

import android.view.View

/**
 * 与内核无关的 WebView
 */
interface IWebView {
    fun getView(): View?
}
