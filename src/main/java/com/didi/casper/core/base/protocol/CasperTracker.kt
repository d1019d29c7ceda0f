/*
 * Forwards logs, errors and events to the analytics handler registered with CAHandlerFactory. The
 * handler is looked up on each call, and the call is dropped when none is registered or it has
 * another type.
 */
package com.didi.casper.core.base.protocol

import com.didi.casper.core.engine.CAHandlerFactory

/**
 * Casper 埋点与日志：交给注册的 [CACasperAnalyticsHandlerProtocol]
 */
object CasperTracker {

    private val handler: CACasperAnalyticsHandlerProtocol?
        get() = CAHandlerFactory.handlerForProtocol(CACasperAnalyticsHandlerProtocol::class.java) as? CACasperAnalyticsHandlerProtocol

    fun log(message: String) {
        handler?.logInfo(message)
    }

    fun logError(throwable: Throwable) {
        handler?.logE(throwable)
    }

    fun track(eventId: String, params: Map<String, Any?>) {
        handler?.event(eventId, params)
    }
}
