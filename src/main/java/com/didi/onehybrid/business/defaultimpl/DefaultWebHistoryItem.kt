/*
 * Wraps an Android WebHistoryItem as IWebHistoryItem, passing each property straight through and
 * exposing the platform item via getOriginEntity. Nullable returns mirror the platform getters.
 */
package com.didi.onehybrid.business.defaultimpl

import android.graphics.Bitmap
import android.webkit.WebHistoryItem
import com.didi.onehybrid.api.wrapper.IWebHistoryItem

/**
 * 说明：默认的IWebHistoryItem的装饰者类
 */
class DefaultWebHistoryItem(private val delegate: WebHistoryItem) : IWebHistoryItem {

    override fun getOriginalUrl(): String? = delegate.originalUrl

    override fun getTitle(): String? = delegate.title

    override fun getUrl(): String? = delegate.url

    override fun getOriginEntity(): Any? = delegate

    override fun getFavicon(): Bitmap? = delegate.favicon
}
