/*
 * Forwards tracking events to the tracker returned by the acquire function, fetched on every call,
 * and silently drops them when it returns null. It also holds the latest tracking config map and
 * recording config, which only this class can assign, through setConfig and setRecordConfig.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers

/**
 * 埋点：转给业务方的埋点器，并保存当前的埋点及录音配置
 */
class BizEventTrackerDelegate(private val _acquire: () -> AudioRecordBizManagers.BizAudioRecordEventTracker?) {

    /**
     * Starts empty and stays empty until setConfig is called.
     */
    var config: Map<String, Any?> = emptyMap()
        private set
    var recordConfig: AudioRecordConfig? = null
        private set

    /**
     * Unlike setConfig, this pushes the map to the tracker and leaves the stored config unchanged.
     */
    fun updateConfig(config: Map<String, Any?>) {
        _acquire()?.updateConfig(config)
    }

    fun setConfig(config: Map<String, Any?>) {
        this.config = config
    }

    fun setRecordConfig(recordConfig: AudioRecordConfig) {
        this.recordConfig = recordConfig
    }

    fun trackMicPermission(granted: Boolean) {
        _acquire()?.trackMicPermission(granted)
    }

    fun trackUploadSuccess(result: RecordResult) {
        _acquire()?.trackUploadSuccess(result)
    }

    fun trackUploadFailed(result: RecordResult, errNo: Int, throwable: Throwable?) {
        _acquire()?.trackUploadFailed(result, errNo, throwable)
    }

    fun trackLoginState(isLogin: Boolean) {
        _acquire()?.trackLoginState(isLogin)
    }

    fun trackOnlineState(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        _acquire()?.trackOnlineState(isOnline, triggeredBySetOnline)
    }
}
