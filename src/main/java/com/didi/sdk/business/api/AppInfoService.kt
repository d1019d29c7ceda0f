package com.didi.sdk.business.api

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * What the app tells about itself: names, ids, version, flavour and look.
 */
object AppInfoService {

    @JvmStatic
    fun getInstance(): AppInfoService = this

    /** What the launcher checks before the privacy flow: the documents that consent is asked for. */
    class CheckConfig(val privacyPolicyUrl: String?, val serviceProtocolUrl: String?)

    var appId: String = ""
    var companyId: String = ""
    var productId: Int = 0
    var appFlavor: String = ""
    var primaryColorStr: String = "#FF7F41"
    var checkConfig: CheckConfig = CheckConfig(null, null)
    var customerServiceOnly: Boolean = false
    var northMode: Boolean = false

    val appContext: Context get() = ContextProviderService.appContext

    val packageName: String get() = appContext.packageName

    val appName: String get() = appContext.applicationInfo.loadLabel(appContext.packageManager).toString()

    @Suppress("DEPRECATION")
    val appVersion: String
        get() = appContext.packageManager.getPackageInfo(packageName, 0).versionName ?: ""

    fun isDebug(): Boolean = appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    fun isDebugMode(): Boolean = isDebug()

    fun showCustomerServiceOnly(): Boolean = customerServiceOnly

    fun isNorthMode(): Boolean = northMode
}
