package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

/**
 * Supplies the enabled flag from the service config.
 */
internal class HundredfiftysevenngomqtzdoClosure13(private val serviceConfig: AudioRecordServiceConfig) : () -> Boolean {
    /**
     * Reads isEnabled from the captured config on each invocation, not once.
     */
    override fun invoke(): Boolean = serviceConfig.isEnabled
}
