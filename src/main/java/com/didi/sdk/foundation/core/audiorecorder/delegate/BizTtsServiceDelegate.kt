/*
 * Adds and removes listeners on the business TTS service, fetched on every call; with no service,
 * the call does nothing, so that listener is not registered.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers

/**
 * 语音播报：向业务方的 TTS 服务注册播报监听
 */
class BizTtsServiceDelegate(private val _acquire: () -> AudioRecordBizManagers.TtsService?) {

    fun addTtsListener(listener: AudioRecordBizManagers.TtsService.TtsListener) {
        _acquire()?.registerTtsListener(listener)
    }

    fun removeTtsListener(listener: AudioRecordBizManagers.TtsService.TtsListener) {
        _acquire()?.unregisterTtsListener(listener)
    }
}
