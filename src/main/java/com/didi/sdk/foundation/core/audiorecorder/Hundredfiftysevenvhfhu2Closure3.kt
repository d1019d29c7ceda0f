/*
 * Returns a new concurrent set for mic permission callbacks on each invocation; the singleton
 * itself holds no state.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object Hundredfiftysevenvhfhu2Closure3 : (() -> MutableSet<MicPermissionCheckCallback>) {
    override fun invoke(): MutableSet<MicPermissionCheckCallback> {
        // Null callbacks are rejected by the backing map with NullPointerException.
        return Collections.newSetFromMap(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>())
    }
}
