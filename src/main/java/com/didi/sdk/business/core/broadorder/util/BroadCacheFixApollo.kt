/*
 * Holds three integer switches read from the remote toggle "kfdriver_broadorder_cache_fix" and
 * exposes each as a boolean that is true only when its value is 1. The init block fetches the
 * toggle with a change callback, then applies its current config once, and any later callback runs
 * the same refreshConfig path. Each refresh overwrites all three switches, tells registered
 * listeners only about the location-report switch, and logs the values. Listeners are kept in a
 * concurrent set, so adding and removing them may overlap with a refresh.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.BusinessLog
import com.didi.sdk.business.api.ToggleApi
import com.didi.sdk.business.api.ToggleManager
import com.didichuxing.apollo.sdk.IToggle
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object BroadCacheFixApollo {
    private const val TAG = "BroadCacheFixApollo"

    /**
     * Starts at 0, meaning off, and any value other than 1 also reads as off; for example, 2 gives
     * false.
     */
    private var allowClearWhenGlobalPushResult = 0
    private var allowClearWhenMemoryExpired = 0
    private var allowCheckWhenLocationReport = 0

    // Must be initialized before the init block, which notifies it.
    private val mToggleChangeListeners = Collections.newSetFromMap(ConcurrentHashMap<IToggleChangeListener, Boolean>())

    init {
        val iToggle = ToggleManager.getInstance().getToggle(
            "kfdriver_broadorder_cache_fix",
            ToggleApi.ToggleChangeListener { toggle ->
                refreshConfig(toggle)
            }
        )
        // Applies the toggle's current config right away instead of waiting for a change callback.
        refreshConfig(iToggle as IToggle)
    }

    @JvmStatic
    fun allowClearWhenGlobalPushResult(): Boolean = allowClearWhenGlobalPushResult == 1

    @JvmStatic
    fun allowClearWhenMemoryExpired(): Boolean = allowClearWhenMemoryExpired == 1

    @JvmStatic
    fun allowCheckWhenLocationReport(): Boolean = allowCheckWhenLocationReport == 1

    @JvmStatic
    fun registerToggleChangeListener(listener: IToggleChangeListener) {
        mToggleChangeListeners.add(listener)
    }

    @JvmStatic
    fun unregisterToggleChangeListener(listener: IToggleChangeListener) {
        mToggleChangeListeners.remove(listener)
    }

    private fun refreshConfig(toggle: IToggle) {
        val config = toggle.config
        // A missing key falls back to 0, which turns that switch off.
        allowClearWhenGlobalPushResult = config.getInt("allow_clear_when_global_push_result", 0)
        allowClearWhenMemoryExpired = toggle.config.getInt("allow_clear_when_memory_expired", 0)
        allowCheckWhenLocationReport = toggle.config.getInt("allow_check_when_location_report", 0)

        // Copying the set first lets a listener register or unregister during the loop without
        // affecting this pass.
        val snapshot = mToggleChangeListeners.toList()
        for (listener in snapshot) {
            listener.onLocationReportChanged(allowCheckWhenLocationReport())
        }

        BusinessLog.getInstance().info(
            TAG,
            "kfdriver_broadorder_cache_fix: " +
                "allow_clear_when_global_push_result=$allowClearWhenGlobalPushResult, " +
                "allow_clear_when_memory_expired=$allowClearWhenMemoryExpired, " +
                "allow_check_when_location_report=$allowCheckWhenLocationReport"
        )
    }

    interface IToggleChangeListener {
        fun onLocationReportChanged(allow: Boolean)
    }
}
