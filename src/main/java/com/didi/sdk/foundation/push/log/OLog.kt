package com.didi.sdk.foundation.push.log

import com.didi.sdk.foundation.push.PushLog

/** Error log of the push module. */
object OLog {
    @JvmStatic
    fun e(tag: String, msg: String) = PushLog.error(tag, msg)
}
