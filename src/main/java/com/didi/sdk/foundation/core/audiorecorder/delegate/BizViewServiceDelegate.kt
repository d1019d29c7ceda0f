package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers

/**
 * 业务方的视图服务
 */
class BizViewServiceDelegate(private val _acquire: () -> AudioRecordBizManagers.BizViewService?)
