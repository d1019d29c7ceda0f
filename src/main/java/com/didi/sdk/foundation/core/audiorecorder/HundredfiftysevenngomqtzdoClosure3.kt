package com.didi.sdk.foundation.core.audiorecorder

/**
 * Creates the listener dispatcher, resolving the business managers lazily from the current config.
 */
internal class HundredfiftysevenngomqtzdoClosure3(private val manager: AudioRecordManager) : () -> AudioRecordListenerDispatcher {
    override fun invoke(): AudioRecordListenerDispatcher {
        // Each lambda re-reads manager.serviceConfig when called, so a config set later is seen; a
        // null config yields null.
        return AudioRecordListenerDispatcher(
            { manager.serviceConfig?.bizManagers?.passportManager },
            { manager.serviceConfig?.bizManagers?.onlineStateManager },
            { manager.serviceConfig?.bizManagers?.orderServingManager },
            { manager.serviceConfig?.bizManagers?.ttsService }
        )
    }
}
