/*
 * Builds a line of the form "[ Fusion ] tag : message" and passes it to the FusionLogger given to
 * init; every public log method goes through logInternal.
 */
package com.didi.onehybrid.util.log

import kotlin.jvm.JvmStatic

object FusionLog {

    private var fusionLogger: FusionLogger? = null

    /**
     * 初始化Logger
     * 接管log的输出
     */
    fun init(fusionLogger: FusionLogger) {
        this.fusionLogger = fusionLogger
    }

    /**
     * 输出log
     */
    @JvmStatic
    fun log(tag: String = "", message: String = "") {
        logInternal(tag, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        logInternal(tag, message)
    }

    @JvmStatic
    fun log(message: String = "") {
        logInternal("", message)
    }

    private fun logInternal(tag: String = "", message: String = "") {
        StringBuilder("[ Fusion ] ").apply {
            append(tag)
            append(" : ")
            append(message)
            // With no logger set by init, the line is built but dropped.
            fusionLogger?.fusionLog(toString())
        }.clear()
    }

}
