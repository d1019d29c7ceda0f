package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker

/**
 * Creates the microphone permission checker; the activity is resolved lazily from the current config.
 */
internal class HundredfiftysevenngomqtzdoClosure8(private val manager: AudioRecordManager) : () -> MicPermissionChecker {
    override fun invoke(): MicPermissionChecker {
        // The activity is re-read on each call and may be null; the other four dependencies are
        // fixed when invoke runs.
        return MicPermissionChecker(
            { manager.serviceConfig?.activity },
            manager.dialogHelper,
            manager.permissionSettings,
            manager.permissionStateStore,
            manager.permissionLogger
        )
    }
}
