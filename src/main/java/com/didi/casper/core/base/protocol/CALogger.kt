/*
 * Forwards messages through CAMonitor and throwables straight to the registered analytics handler.
 * info and log(String) behave the same, both reaching logInfo, and nothing happens when no handler
 * is registered.
 */
package com.didi.casper.core.base.protocol

import com.didi.casper.core.engine.CAHandlerFactory

/**
 * Casper 日志：交给注册的分析处理器
 */
object CALogger {

    fun info(message: String) {
        CAMonitor.log(message)
    }

    fun log(message: String) {
        CAMonitor.log(message)
    }

    fun log(throwable: Throwable) {
        (CAHandlerFactory.handlerForProtocol(CACasperAnalyticsHandlerProtocol::class.java) as? CACasperAnalyticsHandlerProtocol)
            ?.logE(throwable)
    }

    fun trackEvent(eventId: String, params: MutableMap<String, Any?>) {
        CAMonitor.trackEvent(eventId, params)
    }
}
