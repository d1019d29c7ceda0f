package com.didi.sdk.business.core.msg.center

import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.dispatch.HomeMsgDispatcher

/** The new message centre's entry for pushed messages. */
object MsgCenter {

    @JvmStatic
    fun dispatch(msg: HomeMsg) {
        HomeMsgDispatcher.dispatch(msg)
    }
}
