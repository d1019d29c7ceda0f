package com.didi.sdk.foundation.push

/** Log of the push connection's workers ([PushLog]'s info log). */
object PushLogger {
    @JvmStatic
    fun log(tag: String, msg: String) = PushLog.info(tag, msg)
}
