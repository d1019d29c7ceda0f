/*
 * Exposes static, Java-callable wrappers around the request environment and TTS services, which
 * are looked up once and then reused. The trip and DMC play methods pass identical arguments to
 * the same playTts call. Cancelling fetches the TTS service again rather than using the cached
 * one.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

/**
 * Static entry points to the request environment and TTS services used by the audio player.
 */
class SpiDepsApi {
    companion object {
        /**
         * Each lookup runs on first use, and the default lazy mode synchronizes that
         * initialization across threads.
         */
        private val reqEnv by lazy { RequestEnvService.getInstance() }
        private val ttsService by lazy { TTService.getInstance() }

        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.apiV1DriverUrl

        @JvmStatic
        fun playTtsFromDmc(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ) = ttsService.playTts(voiceData, priority, listener, msgId, extInfo)

        @JvmStatic
        fun playTtsFromTrip(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ) = ttsService.playTts(voiceData, priority, listener, msgId, extInfo)

        @JvmStatic
        fun cancelTtsTask(taskId: Int) = TTService.getInstance().cancelTts(taskId)

    }
}
