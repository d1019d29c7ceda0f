/*
 * A reusable Runnable that passes BroadOrderCache's cache map and location-report reason to
 * notifyLocationReport, reading both when run.
 */
package com.didi.sdk.business.core.broadorder.cache

internal object LocationReportTask : Runnable {
    override fun run() {
        BroadOrderCache.notifyLocationReport(
            BroadOrderCache.cacheMap,
            BroadOrderCache.locationReportReason
        )
    }
}
