/*
 * Produces a new empty concurrent set of duration listeners each time it is called.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object Hundredfiftysevenvhfhu2Closure6 : (() -> MutableSet<AudioRecordDurationListener>) {
    override fun invoke(): MutableSet<AudioRecordDurationListener> {
        // Loops over the set tolerate concurrent removal without throwing.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener, Boolean>())
    }
}
