/*
 * Holds the remote toggle settings that decide whether the push idle action may run on this device
 * and how long its backup delay is. The init block fetches the toggle with a change listener and
 * then loads its current values, so the state is filled the first time the object is used and
 * rewritten on each change callback. allowIdleAction combines the enable flag with brand and model
 * allow-lists, and either list accepts the literal entry all.
 */
package com.didi.sdk.foundation.push.didi.util

import com.didi.sdk.business.api.ToggleApi
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.api.LogService
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.security.safecollector.DeviceInfo

import kotlin.jvm.JvmStatic

object PushIdleActionApollo {
    private const val TAG = "PushIdleActionApollo"
    private const val DEFAULT_BACK_TIME_MS = 5000
    private const val WHITE_ALL_DEFAULT = "all"

    private var idleActionEnabled = false
    private var backTimeMs = DEFAULT_BACK_TIME_MS
    private val whiteBrands = HashSet<String>()
    private val whiteModels = HashSet<String>()

    @JvmStatic
    fun allowIdleAction(): Boolean {
        if (!idleActionEnabled) {
            LogService.getLogger().info(TAG, "push idle action not allow")
            return false
        }

        // Both brand and model must match; for example brands "all" with models "X1" passes only
        // model X1, whatever the brand.
        val isMatchBrand = whiteBrands.contains(WHITE_ALL_DEFAULT) || whiteBrands.contains(DeviceInfo.getBrand())
        val isMatchModel = whiteModels.contains(WHITE_ALL_DEFAULT) || whiteModels.contains(DeviceInfo.getModel())
        LogService.getLogger().info(
            TAG, "isMatchBrand=${isMatchBrand} isMatchModel=${isMatchModel}, current device brand=${DeviceInfo.getBrand()}, current device model=${DeviceInfo.getModel()}"
        )
        return isMatchBrand && isMatchModel
    }

    @JvmStatic
    fun getBackTimeMs() = backTimeMs

    private fun refreshConfig(toggle: IToggle) {
        idleActionEnabled = toggle.allow()

        backTimeMs = toggle.getExperiment().getParam("back_time_ms", DEFAULT_BACK_TIME_MS)

        // Each set is cleared before refilling so entries dropped from the remote config stop
        // matching.
        whiteBrands.clear()
        val whiteBrandsStr = toggle.getExperiment().getParam("white_brands", "")
        // Splitting an empty string yields one empty entry, so an unset list matches no device
        // unless it reports an empty brand or model.
        whiteBrandsStr.split(",").forEach {
            whiteBrands.add(it)
        }

        whiteModels.clear()
        val whiteModelsStr = toggle.getExperiment().getParam("white_models", "")
        whiteModelsStr.split(",").forEach {
            whiteModels.add(it)
        }

        LogService.getLogger().info(
            TAG,
            "push idle action: allow=${idleActionEnabled}, back_time_ms=${backTimeMs}, white_brands=${whiteBrandsStr}, white_models=${whiteModelsStr}"
        )
    }

    init {
        val toggle = ToggleManager.getInstance().getToggle(
            "kfdriver_push_idle_action",
            object : ToggleApi.ToggleChangeListener {
                override fun onToggleChanged(toggle: IToggle) {
                    refreshConfig(toggle)
                }
            }
        )
        refreshConfig(toggle as IToggle)
    }
}
