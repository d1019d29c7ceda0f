/*
 * A reusable Runnable that passes BroadOrderCache's cache map and memory-expired reason to
 * notifyListeners.
 */
package com.didi.sdk.business.core.broadorder.cache

internal object MemoryExpiredTask : Runnable {
    override fun run() {
        BroadOrderCache.notifyListeners(
            BroadOrderCache.cacheMap,
            BroadOrderCache.memoryExpiredReason
        )
    }
}
