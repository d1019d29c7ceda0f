/*
 * Supplies a fresh, empty, thread-safe set of upload listeners each time it is invoked.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object Hundredfiftysevenvhfhu2Closure : (() -> MutableSet<AudioRecordUploadListener>) {
    override fun invoke(): MutableSet<AudioRecordUploadListener> {
        // Adding a null listener throws NullPointerException, since ConcurrentHashMap keys cannot
        // be null.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordUploadListener, Boolean>())
    }
}
