/*
 * Receives the upload outcome of each recording as a SimpleRecord snapshot; a failure also carries
 * an error number and an optional cause.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录音上传结果监听
 */
interface AudioRecordUploadListener {
    fun onUploadSuccess(record: SimpleRecord)

    fun onUploadFailed(record: SimpleRecord, errNo: Int, throwable: Throwable?)

    /**
     * 暴露给业务方的录音数据
     */
    data class SimpleRecord(
        val traceId: String?,
        val eventTime: Long,
        val alivePeriod: Long,
        val totalSize: Long,
        val fileKey: String?,
        val uploadUrl: String?,
        val attachInfo: String?
    )
}
