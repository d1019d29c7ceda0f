package com.didi.sdk.foundation.core.audiorecorder.log

import com.didi.sdk.foundation.core.audiorecorder.LogUtil

/**
 * Logger of the trip audio recording ([LogUtil]'s).
 */
object AudioRecordLog {

    @JvmStatic
    fun logger(): LogUtil.Logger = LogUtil.getLogger()
}
