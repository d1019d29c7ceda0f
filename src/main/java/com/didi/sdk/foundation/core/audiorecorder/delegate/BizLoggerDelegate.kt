/*
 * Logs each message locally, then forwards it to the business logger when one is present.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.LogUtil

/**
 * 日志：写入本地日志，并转给业务方的日志器
 */
class BizLoggerDelegate(private val _acquire: () -> AudioRecordBizManagers.BizAudioRecordLogger?) {

    fun log(msg: String) {
        LogUtil.getLogger().info(msg)
        _acquire()?.log(msg)
    }

    fun log(msg: String, t: Throwable?) {
        // A non-null throwable appends its stack trace after a newline.
        log(if (t == null) msg else "$msg\n${android.util.Log.getStackTraceString(t)}")
    }
}
