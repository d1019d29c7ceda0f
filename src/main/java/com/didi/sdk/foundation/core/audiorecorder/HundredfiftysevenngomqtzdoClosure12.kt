/*
 * Wraps an AudioRecordServiceConfig as a no-argument function that yields its context.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

/**
 * Supplies the context from the service config.
 */
internal class HundredfiftysevenngomqtzdoClosure12(private val serviceConfig: AudioRecordServiceConfig) : () -> Context {
    /**
     * Reads the property on every call instead of caching it.
     */
    override fun invoke(): Context = serviceConfig.context
}
