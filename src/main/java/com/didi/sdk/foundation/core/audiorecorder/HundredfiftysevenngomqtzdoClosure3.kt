package com.didi.sdk.foundation.core.audiorecorder

/**
 * Creates the listener dispatcher, resolving the business managers lazily from the current config.
 */
internal class HundredfiftysevenngomqtzdoClosure3(private val manager: AudioRecordServiceProviderImpl) : () -> AudioRecordListenerDispatcher {
    override fun invoke(): AudioRecordListenerDispatcher {
        return AudioRecordListenerDispatcher(
            { manager.curServiceConfig?.bizManagers?.bizPassportManager },
            { manager.curServiceConfig?.bizManagers?.bizOnlineStateManager },
            { manager.curServiceConfig?.bizManagers?.bizOrderServingManager },
            { manager.curServiceConfig?.bizManagers?.ttsService }
        )
    }
}
