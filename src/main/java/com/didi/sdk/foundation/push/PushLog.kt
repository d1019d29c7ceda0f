package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LogService

/** Log of the push module (tags prefixed "Push"). */
object PushLog {
    @JvmStatic
    fun info(tag: String, msg: String) = LogService.getLogger().info("Push-$tag", msg)

    @JvmStatic
    fun error(tag: String, msg: String) = LogService.getLogger().error("Push-$tag", msg)
}
