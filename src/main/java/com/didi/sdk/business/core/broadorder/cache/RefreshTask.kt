/*
 * A reusable Runnable that passes BroadOrderCache's cache map and refresh reason to
 * notifyGlobalPushResult.
 */
package com.didi.sdk.business.core.broadorder.cache

internal object RefreshTask : Runnable {
    override fun run() {
        BroadOrderCache.notifyGlobalPushResult(
            BroadOrderCache.cacheMap,
            BroadOrderCache.refreshReason
        )
    }
}
