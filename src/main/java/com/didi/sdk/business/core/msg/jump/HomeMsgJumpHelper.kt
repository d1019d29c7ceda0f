/*
 * Reads only the bottom link. A null bottom or a null or empty URL makes the tap do nothing;
 * otherwise the URL router opens the link with the given context.
 */
package com.didi.sdk.business.core.msg.jump

import android.content.Context
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/**
 * 新消息中心的首页消息卡片被点后打开它指向的地方。卡片只带底部按钮的链接，所以各种跳转类型（底部 tab、模板页按钮、卡片 CTA）
 * 都打开这个链接
 */
object HomeMsgJumpHelper {

    @JvmStatic
    fun jump(context: Context, msg: HomeMsg, jumpType: Int) {
        val url = msg.mBottom?.mUrl
        if (!url.isNullOrEmpty()) {
            UrlRouter.getInstance().open(context, url)
        }
    }
}
