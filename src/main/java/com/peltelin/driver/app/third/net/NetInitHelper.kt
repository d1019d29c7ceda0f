package com.peltelin.driver.app.third.net

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetConfig
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.hundredfiftyseventvcoeg.PrivacyParamsApollo

/**
 * The net layer's defaults: the env's base url for requests that name only a path, the common params the app's
 * requests carry (those the visitor page adds by hand), and the privacy filter the toggle switches on.
 */
object NetInitHelper {

    /** The device identifiers the privacy filter takes out of requests and headers. */
    private val PRIVACY_KEYS = setOf("imei", "ddfp")

    private val privacyFilter = object : NetConfig.PrivacyFilter {
        override fun isPrivacyParam(url: String?) = PrivacyParamsApollo.allowOldPrivacyParamRemove()

        override fun isPrivacyParam(key: String?, url: String?) = key in PRIVACY_KEYS

        override fun isPrivacyHeader(url: String?) = PrivacyParamsApollo.allowOldPrivacyHeaderRemove()

        override fun isPrivacyHeader(key: String?, url: String?) = key in PRIVACY_KEYS
    }

    @JvmStatic
    fun init() {
        NetRequestManager.getInstance().init(NetConfig(RequestEnvService.getInstance().baseUrl, privacyFilter) {
            mapOf("app_version" to AppInfoService.appVersion, "company_id" to AppInfoService.companyId)
        }, true)
    }
}
