/*
 * Keeps the broad-order cache lifetime taken from the kfdriver_broadorder_cache toggle config.
 * Without that value the lifetime defaults to one hour. The init block runs on first access to the
 * object, so the first getCacheExpireTimeMs call loads the value and registers a listener that
 * reloads it on each change.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.ToggleApi
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.api.BusinessLog
import com.didichuxing.apollo.sdk.IToggle
import kotlin.jvm.JvmStatic

object BroadCacheApollo {
    private const val TAG = "BroadCacheApollo"
    private const val MAX_ORDER_LIFE_SECOND = 60 * 60    // 最大寿命1个小时

    private var cacheExpireTimeSecond = 0

    /**
     * Turns seconds into milliseconds with a Long multiply, so the default 3600 gives 3,600,000.
     */
    @JvmStatic
    fun getCacheExpireTimeMs() = cacheExpireTimeSecond * 1000L

    init {
        // Reload the expire time whenever the toggle changes
        val toggle = ToggleManager.getInstance().getToggle(
            "kfdriver_broadorder_cache",
            ToggleApi.OnToggleChangedListener { refreshConfig(it) })
        // Reads the current config right away, without waiting for a change callback.
        refreshConfig(toggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        cacheExpireTimeSecond = toggle.config
            .getInt("cache_expire_time_second", MAX_ORDER_LIFE_SECOND)

        BusinessLog.getInstance().info(
            TAG,
            "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond"
        )
    }
}
