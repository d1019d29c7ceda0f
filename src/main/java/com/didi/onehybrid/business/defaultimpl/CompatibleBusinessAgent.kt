/*
 * Adapts BusinessAgent to a FusionSettingEngine. Each override except shouldInterceptThirdUrl and
 * getUserPhone forwards to the config from fusionSettingEngine.getBusinessConfig(), fetched again
 * on every call rather than cached, so whatever config the engine holds at call time answers.
 * shouldIntercept adds a null-context guard before delegating. refreshAppLocale runs the base
 * class refresh before the config's. The last two overrides return fixed values and never consult
 * the config.
 */
package com.didi.onehybrid.business.defaultimpl

import android.content.Context
import com.didi.onehybrid.BusinessAgent
import com.didi.onehybrid.FusionSettingEngine
import com.didi.onehybrid.business.core.WebDelegate
import com.didi.onehybrid.model.ThirdPageReminderData

/**
 * 说明：
 *     融合适配器 BusinessAgent
 */
class CompatibleBusinessAgent(
    private val fusionSettingEngine: FusionSettingEngine,
    context: Context?
) : BusinessAgent(context) {
    /**
     * 是否拦截URL
     *
     * @param url
     * @return
     */
    override fun shouldIntercept(context: Context?, url: String): Boolean {
        // A null context returns false without touching the config, so the config's
        // shouldIntercept only receives a non-null context.
        return if (context == null) {
            false
        } else fusionSettingEngine.getBusinessConfig()
            .shouldIntercept(context, url)
    }

    /**
     * 语种变更后，刷新依赖Locale的数据
     */
    override fun refreshAppLocale(context: Context) {
        // Base class state is refreshed first and the config's second, so both layers see the new
        // locale.
        super.refreshAppLocale(context)
        fusionSettingEngine.getBusinessConfig()
            .refreshAppLocale(
                context
            )
    }

    override fun getBusinessUA(): String {
        return fusionSettingEngine.getBusinessConfig()
            .getBusinessUA()
    }

    override fun getCommonHeaders(): MutableMap<String, String> {
        return fusionSettingEngine.getBusinessConfig()
            .getCommonHeaders()
    }

    override fun addCommonQuery(url: String): String {
        return fusionSettingEngine.getBusinessConfig()
            .addCommonQuery(url)
    }

    override fun getWhiteHost(): List<String> {
        return fusionSettingEngine.getBusinessConfig()
            .getWhiteHost()
    }

    override fun isWhiteUrl(): Boolean {
        return fusionSettingEngine.getBusinessConfig()
            .isWhiteUrl()
    }

    override fun getThirdPageReminderData(context: Context): ThirdPageReminderData {
        return fusionSettingEngine.getBusinessConfig()
            .getThirdPageReminderData(context)
    }

    override fun getHostInterceptListener(): WebDelegate.ThirdHostInterceptListener? {
        return fusionSettingEngine.getBusinessConfig()
            .getHostInterceptListener()
    }

    override fun shouldInterceptThirdUrl(context: Context?, url: String?): Boolean {
        return false
    }

    override fun getUserPhone(): String {
        return "-1"
    }
}
