package com.didi.sdk.business.core.home.msg

import android.content.Context
import com.didi.sdk.business.api.UrlRouter

/**
 * Opens what a clicked home message card points at: its bottom button link (jump types 1 and 2) or the card's own
 * link (jump type 3).
 */
object HomeMsgClickHandler {

    private const val TYPE_JUMP_CARD = 3

    @JvmStatic
    fun handleClick(context: Context, msg: HHHomeMsg, jumpType: Int) {
        val url = if (jumpType == TYPE_JUMP_CARD) msg.mUrl else msg.mBottom?.mUrl
        if (!url.isNullOrEmpty()) {
            UrlRouter.getInstance().open(context, url)
        }
    }
}
