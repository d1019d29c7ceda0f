/*
 * Global holder of the host's BridgeDelegate, through which dynamic pages reach tracking, named
 * string and boolean config values, web pages, sharing, toasts, schemes, user and system info, and
 * the address book.
 */
package com.lorretro.libdynamic.bridge

import android.content.Context
import com.didi.hummer.core.engine.base.ICallback

/**
 * 原生接口桥，由接入方实现 [BridgeDelegate]
 */
object DynamicBridge {

    /**
     * Null until set, so callers must handle a missing delegate; DynamicManager.init fills it from
     * the config and a later init replaces it.
     */
    var bridgeDelegate: BridgeDelegate? = null

    interface BridgeDelegate {
        fun onEventTrack(eventId: String?, map: Map<*, *>?)
        fun getApolloStringParam(apolloName: String?, paramKey: String?, defaultExperimentValue: String): String?
        fun getApollo(apolloName: String?, defaultStatus: Boolean): Boolean
        fun startWebActivity(context: Context?, url: String?)
        fun onShareMiniProgram(context: Context?, jsonStr: String?)
        fun onTripShare(context: Context?, shareParams: Map<*, *>?)
        fun onShareMoments(context: Context?, momentsUrl: String?)
        fun onToastShow(context: Context?, type: Int, content: String?)
        fun onHandleScheme(context: Context?, scheme: String?)
        fun getUserInfo(context: Context?): Map<String, Any?>?
        fun getSystemInfo(): Map<String, Any?>?
        fun onOpenAddressBook(context: Context?, callbackFunction: ICallback)
    }
}
