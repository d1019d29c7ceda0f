/*
 * AudioRecordAceHelper schedules this with a delay; when run, it posts ClearTask with no further
 * delay.
 */
package com.didi.sdk.foundation.core.audiorecorder.hundredfiftyseventvcoeg

import com.didi.sdk.tools.utils.ThreadUtils

internal object PostClearTask : Runnable {
    override fun run() {
        ThreadUtils.post(ClearTask)
    }
}
