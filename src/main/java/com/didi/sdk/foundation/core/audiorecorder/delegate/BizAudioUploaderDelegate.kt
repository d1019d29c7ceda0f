/*
 * Forwards each upload to the uploader returned by the acquire function, which is fetched again on
 * every call.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers

/**
 * 录音上传：转给业务方的上传器
 */
class BizAudioUploaderDelegate(private val _acquire: () -> AudioRecordBizManagers.BizAudioUploader?) {

    fun upload(uri: String, parameters: Map<String, Any>, callback: AudioRecordBizManagers.BizAudioUploader.UploadCallback) {
        val uploader = _acquire()
        // With no uploader, the callback gets onFailure and is not left uncalled.
        if (uploader == null) {
            callback.onFailure()
            return
        }
        uploader.upload(uri, parameters, callback)
    }
}
