package com.didi.onehybrid.api.wrapper

/**
 * 与内核无关的 WebBackForwardList
 */
interface IWebBackForwardList {
    fun getCurrentIndex(): Int

    fun getCurrentItem(): IWebHistoryItem?

    fun getSize(): Int

    fun getItemAtIndex(index: Int): IWebHistoryItem?

    fun getOriginEntity(): Any?
}
