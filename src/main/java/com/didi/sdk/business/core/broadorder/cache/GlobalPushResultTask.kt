/*
 * A reusable Runnable that hands BroadOrderCache's cache map and global-push-result reason to
 * notifyListeners.
 */
package com.didi.sdk.business.core.broadorder.cache

internal object GlobalPushResultTask : Runnable {
    override fun run() {
        BroadOrderCache.notifyListeners(
            BroadOrderCache.cacheMap,
            BroadOrderCache.globalPushResultReason
        )
    }
}
