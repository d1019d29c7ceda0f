/*
 * Keeps broadcast orders keyed by order id in a concurrent map and passes change events to
 * registered listeners, tagging each event with one of four reason codes. Each of the three notify
 * calls reaches its own listener method. Only onCacheChanged must be implemented; the other two do
 * nothing by default. Callers pass the map to send, which need not be cacheMap.
 */
package com.didi.sdk.business.core.broadorder.cache

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 播单缓存：按订单号缓存播单，缓存变化时通知监听（带原因）
 */
object BroadOrderCache {
    const val globalPushResultReason = 1
    const val locationReportReason = 2
    const val memoryExpiredReason = 3
    const val refreshReason = 4

    /**
     * Public and mutable. Callers edit it directly, and an edit notifies no listener unless a
     * notify call follows.
     */
    val cacheMap: MutableMap<String, BroadOrder> = ConcurrentHashMap()

    /**
     * A set, so registering the same listener twice keeps one entry. Copy-on-write lets a listener
     * unregister during a notify loop without breaking the iteration.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()

    interface Listener {
        fun onCacheChanged(cacheMap: Map<String, BroadOrder>, reason: Int)

        fun onLocationReport(cacheMap: Map<String, BroadOrder>, reason: Int) {}

        fun onGlobalPushResult(cacheMap: Map<String, BroadOrder>, reason: Int) {}
    }

    @JvmStatic
    fun register(listener: Listener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun unregister(listener: Listener) {
        listeners.remove(listener)
    }

    fun notifyListeners(cacheMap: Map<String, BroadOrder>, reason: Int) {
        listeners.forEach { it.onCacheChanged(cacheMap, reason) }
    }

    fun notifyLocationReport(cacheMap: Map<String, BroadOrder>, reason: Int) {
        listeners.forEach { it.onLocationReport(cacheMap, reason) }
    }

    fun notifyGlobalPushResult(cacheMap: Map<String, BroadOrder>, reason: Int) {
        listeners.forEach { it.onGlobalPushResult(cacheMap, reason) }
    }
}
