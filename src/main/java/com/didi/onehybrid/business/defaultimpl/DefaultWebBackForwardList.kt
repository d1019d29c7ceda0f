/*
 * Wraps an Android WebBackForwardList as IWebBackForwardList. Index and size pass straight
 * through. Each call that returns a history item wraps it in a new DefaultWebHistoryItem, and null
 * stays null. getOriginEntity returns the wrapped platform list.
 */
package com.didi.onehybrid.business.defaultimpl

import android.webkit.WebBackForwardList
import com.didi.onehybrid.api.wrapper.IWebBackForwardList
import com.didi.onehybrid.api.wrapper.IWebHistoryItem

/**
 * 说明：默认的WebBackForwardList装饰者类
 */
class DefaultWebBackForwardList(private val delegate: WebBackForwardList) :
    IWebBackForwardList {

    override fun getCurrentIndex(): Int = delegate.currentIndex

    override fun getCurrentItem(): IWebHistoryItem? =
        delegate.currentItem?.let { DefaultWebHistoryItem(it) }

    override fun getOriginEntity(): Any? = delegate

    override fun getSize(): Int = delegate.size

    override fun getItemAtIndex(index: Int): IWebHistoryItem? {
        val itemAtIndex = delegate.getItemAtIndex(index)
        return if (itemAtIndex != null) DefaultWebHistoryItem(itemAtIndex) else null
    }
}
