/*
 * Callback telling a custom web view's owner whether loading finished or failed.
 */
package com.peltelin.driver.home.component.mainview.viewholder.webviewclient

interface OnCustomWebViewLoadListener {
    /**
     * 加载完成
     */
    fun onLoadFinished()

    /**
     * 加载出错
     */
    fun onLoadError()
}
