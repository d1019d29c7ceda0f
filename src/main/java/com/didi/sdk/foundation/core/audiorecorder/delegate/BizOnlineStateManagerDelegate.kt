package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers

/**
 * 出收车状态：业务方的出收车管理器
 */
class BizOnlineStateManagerDelegate(private val _acquire: () -> AudioRecordBizManagers.BizOnlineStateManager?)
