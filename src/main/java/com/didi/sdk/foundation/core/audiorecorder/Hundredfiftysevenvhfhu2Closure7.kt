/*
 * Produces a new, empty, thread-safe set for error listeners on each call; no instance is cached.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object Hundredfiftysevenvhfhu2Closure7 : (() -> MutableSet<AudioRecordErrorListener>) {
    override fun invoke(): MutableSet<AudioRecordErrorListener> {
        // A repeated listener is stored only once.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())
    }
}
