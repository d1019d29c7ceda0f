package com.didi.sdk.business.core.home.component.viewholder.webviewclient

/**
 * 自定义WebView加载监听
 *
 */
interface OnCustomWebViewLoadListener {
    /**
     * 页面加载完成
     */
    fun onLoadFinished()

    /**
     * 页面加载失败
     */
    fun onLoadError()
}
