package com.didi.onehybrid.android.pool

import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.api.pool.Pool
import java.util.ArrayDeque

/**
 * 预创建的 WebView 池
 */
enum class FusionWebViewPool : Pool<FusionBaseWebView> {
    Instance;

    private val maxSize = 2

    private val webViews = ArrayDeque<FusionBaseWebView>()

    @Synchronized
    override fun acquire(): FusionBaseWebView? = webViews.pollFirst()

    @Synchronized
    override fun release(instance: FusionBaseWebView): Boolean {
        if (webViews.size >= maxSize || webViews.contains(instance)) return false
        webViews.addLast(instance)
        return true
    }

    @Synchronized
    override fun destroy(size: Int) {
        repeat(minOf(size, webViews.size)) { webViews.pollFirst()?.destroy() }
    }

    @Synchronized
    override fun size(): Int = webViews.size
}
