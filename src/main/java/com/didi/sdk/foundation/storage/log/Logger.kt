package com.didi.sdk.foundation.storage.log

import com.didi.sdk.foundation.storage.util.LogHelper

/**
 * The storage log: to the app log, or to the system log when asked.
 */
class Logger private constructor() {

    fun log(tag: String, msg: String, systemLog: Boolean) {
        LogHelper.d(tag, msg, systemLog)
    }

    companion object {
        @JvmStatic
        val logger = Logger()
    }
}
