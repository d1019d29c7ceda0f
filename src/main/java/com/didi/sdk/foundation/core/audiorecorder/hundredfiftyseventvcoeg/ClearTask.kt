/*
 * Runnable that calls clearData on the multi-process recorder; PostClearTask posts it once its own
 * delay ends.
 */
package com.didi.sdk.foundation.core.audiorecorder.hundredfiftyseventvcoeg

import com.didi.sdk.audiorecorder.service.multiprocess.client.MultiProcessAudioRecorder

internal object ClearTask : Runnable {
    override fun run() {
        MultiProcessAudioRecorder.getInstance().clearData()
    }
}
