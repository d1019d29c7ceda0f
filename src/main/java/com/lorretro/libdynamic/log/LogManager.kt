/*
 * Holds a replaceable logger for the SDK; the default one joins tag and message with no separator
 * and sends them to DynamicLogger.
 */
package com.lorretro.libdynamic.log

/** 动态化 SDK 的日志出口，默认写到 [DynamicLogger] */
object LogManager {

    var logger: Logger? = object : Logger {
        override fun info(tag: String, msg: String) = DynamicLogger.i("$tag$msg")

        override fun error(tag: String, msg: String) = DynamicLogger.e("$tag$msg")
    }

    interface Logger {
        fun info(tag: String, msg: String)
        fun error(tag: String, msg: String)
    }
}
