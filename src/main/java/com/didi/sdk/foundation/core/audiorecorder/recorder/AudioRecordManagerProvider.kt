/*
 * Exposes the AudioRecordManager singleton as a no-argument function, usable wherever a factory is
 * expected.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didi.sdk.audiorecorder.AudioRecordManager

internal object AudioRecordManagerProvider : () -> AudioRecordManager {

    override fun invoke(): AudioRecordManager {
        return AudioRecordManager.getInstance()
    }
}
