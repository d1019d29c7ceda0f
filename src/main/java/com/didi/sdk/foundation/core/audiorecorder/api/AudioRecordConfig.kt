package com.didi.sdk.foundation.core.audiorecorder.api

import java.io.File

/**
 * 业务方初始化录音的配置项
 */
data class AudioRecordConfig(
    val recordDir: File,
    val sampleRate: Int,
    val bitRate: Int,
    val maxDuration: Long,
    val audioFormat: String,
    val fileSuffix: String
)
