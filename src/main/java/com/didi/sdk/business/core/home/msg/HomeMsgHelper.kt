package com.didi.sdk.business.core.home.msg

import android.content.Context

/**
 * Jumps to what a clicked home message card (old message model) points at, as [HomeMsgClickHandler] opens it.
 */
object HomeMsgHelper {

    @JvmStatic
    fun jump(context: Context, msg: HHHomeMsg, jumpType: Int) = HomeMsgClickHandler.handleClick(context, msg, jumpType)
}
