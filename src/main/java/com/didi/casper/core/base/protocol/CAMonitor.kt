/*
 * Passes events and log lines to the analytics handler registered with CAHandlerFactory. The
 * handler is looked up on every call, so one registered later is picked up; with none, calls do
 * nothing.
 */
package com.didi.casper.core.base.protocol

import com.didi.casper.core.engine.CAHandlerFactory

/**
 * Casper 监控：事件与日志交给注册的 [CACasperAnalyticsHandlerProtocol]
 */
object CAMonitor {

    private val handler: CACasperAnalyticsHandlerProtocol?
        get() = CAHandlerFactory.handlerForProtocol(CACasperAnalyticsHandlerProtocol::class.java) as? CACasperAnalyticsHandlerProtocol

    fun onCAEvent(eventId: String, params: Map<String, Any?>) {
        handler?.event(eventId, params)
    }

    fun trackEvent(eventId: String, params: Map<String, Any?>) {
        handler?.event(eventId, params)
    }

    fun log(message: String) {
        handler?.logInfo(message)
    }
}
