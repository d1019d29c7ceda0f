package com.didi.onehybrid.api.wrapper

import android.graphics.Bitmap

/**
 * 与内核无关的 WebHistoryItem
 */
interface IWebHistoryItem {
    fun getOriginalUrl(): String?

    fun getTitle(): String?

    fun getUrl(): String?

    fun getFavicon(): Bitmap?

    fun getOriginEntity(): Any?
}
