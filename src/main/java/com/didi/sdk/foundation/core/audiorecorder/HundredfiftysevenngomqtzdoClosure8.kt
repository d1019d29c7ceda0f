package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker

/**
 * Creates the microphone permission checker; the activity is resolved lazily from the current config.
 */
internal class HundredfiftysevenngomqtzdoClosure8(private val manager: AudioRecordServiceProviderImpl) : () -> MicPermissionChecker {
    override fun invoke(): MicPermissionChecker {
        return MicPermissionChecker(
            { manager.curServiceConfig?.activity }
        )
    }
}
