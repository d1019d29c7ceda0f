package com.didi.casper.core.base.protocol

/**
 * Casper 日志：交给注册的分析处理器
 */
object CALogger {

    fun info(message: String) {
        CAMonitor.log(message)
    }
}
