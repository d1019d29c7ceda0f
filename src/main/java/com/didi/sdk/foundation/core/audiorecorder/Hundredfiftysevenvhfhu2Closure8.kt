/*
 * Gives a new empty set of state listeners per call, backed by a ConcurrentHashMap for thread-safe
 * use.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object Hundredfiftysevenvhfhu2Closure8 : (() -> MutableSet<AudioRecordStateListener>) {
    override fun invoke(): MutableSet<AudioRecordStateListener> {
        // Null listeners are not accepted.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())
    }
}
