/*
 * Supplies a new empty set for TTS listeners on every call, safe for concurrent add, remove and
 * iteration.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object Hundredfiftysevenvhfhu2Closure10 : (() -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener>) {
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> {
        // Iteration is weakly consistent, so listeners removed during a loop cause no
        // ConcurrentModificationException.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener, Boolean>())
    }
}
