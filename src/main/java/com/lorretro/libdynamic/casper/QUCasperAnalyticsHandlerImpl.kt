/*
 * Adapts the Casper SDK's analytics protocol to this library. SDK log lines go to LogManager's
 * logger when one is set, events go to Analytics, and app info is read from the configured
 * application.
 */
package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CAAppInfo
import com.didi.casper.core.base.protocol.CACasperAnalyticsHandlerProtocol
import com.didichuxing.security.safecollector.DeviceInfo
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.analytics.Analytics
import com.lorretro.libdynamic.log.LogManager
import java.util.Locale

class QUCasperAnalyticsHandlerImpl(private val config: KfDynamicConfig) :
    CACasperAnalyticsHandlerProtocol {
    override fun logInfo(message: String?) {
        // A null message is logged as the text "null" because toString is called on the nullable
        // value.
        LogManager.logger?.info("CACasper_SDK_INFO ", message.toString())
    }

    override fun logE(e: Throwable?) {
        // Only the message is logged, not the stack; a null throwable or message becomes "null".
        LogManager.logger?.error("CACasper_SDK_ERROR ", e?.message.toString())
    }

    override fun event(eventId: String, params: Map<String, Any?>?) {
        // A null params still tracks the event, with an empty map.
        val values = mutableMapOf<String, Any?>()
        params?.let { values.putAll(it) }
        Analytics.track(eventId, values)
    }

    override fun sampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float) {
        val values = mutableMapOf<String, Any?>()
        params?.let { values.putAll(it) }
        Analytics.sample(eventId, params, sampleRate)
    }

    override fun appConfigInfo(): CAAppInfo {
        // With no application, no version can be read, so a default CAAppInfo is returned.
        val appConfig = config.application ?: return CAAppInfo()
        val versionName = DeviceInfo.getVersionName(appConfig)
        val version = DeviceInfo.getVersionCode(appConfig)
        // A missing version name is sent as an empty string.
        return CAAppInfo(
            language = Locale.getDefault().language,
            versionCode = version,
            versionName = versionName ?: "",
            os = 2, //安卓对应的是2
            customParams = mapOf(Pair("brand", DeviceInfo.getBrand()))
        )
    }
}
