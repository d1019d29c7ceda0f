/*
 * Holds one TTS chunk by reference; when run, it posts a write of the chunk's first len bytes to
 * the multi-process recorder.
 */
package com.didi.sdk.foundation.core.audiorecorder.hundredfiftyseventvcoeg

import com.didi.sdk.audiorecorder.service.multiprocess.client.MultiProcessAudioRecorder
import com.didi.sdk.tools.utils.ThreadUtils

internal class WriteDataTask(private val data: ByteArray, private val len: Int) : Runnable {
    override fun run() {
        ThreadUtils.post(Runnable { MultiProcessAudioRecorder.getInstance().writeData(data, 0, len) })
    }
}
