package com.didi.sdk.business.core.home.msg

/** The old message centre's entry for messages built by the app itself (e.g. paid orders). */
object HHHomeMsgCenter {

    @JvmStatic
    fun dispatch(msg: HHHomeMsg) {
        HomeMsgDispatcher.dispatch(msg)
    }
}
