/*
 * Analytics and logging hooks that the host implements. CALogger, CAMonitor and CasperTracker look
 * up the registered instance and do nothing without one.
 */
package com.didi.casper.core.base.protocol

/**
 * Casper 埋点与日志协议，由接入方实现并通过 CACasperSDKEngine.registerHandler 注册
 */
interface CACasperAnalyticsHandlerProtocol {
    fun logInfo(message: String?)

    fun logE(e: Throwable?)

    fun event(eventId: String, params: Map<String, Any?>?)

    fun sampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float)

    fun appConfigInfo(): CAAppInfo
}
