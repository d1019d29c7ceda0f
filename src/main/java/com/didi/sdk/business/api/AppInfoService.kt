package com.didi.sdk.business.api

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage

/**
 * What the app tells about itself: names, ids, version, flavour and look, with the stored north (grey) mode flag.
 */
object AppInfoService : GreyStyleFlagStorage {

    @JvmStatic
    fun getInstance(): AppInfoService = this

    /** What the launcher checks before the privacy flow: the documents that consent is asked for. */
    class CheckConfig(val privacyPolicyUrl: String?, val serviceProtocolUrl: String?)

    var appId: String = ""
    var companyId: String = ""
    var appFlavor: String = ""
    var primaryColorStr: String = "#FF7F41"
    var checkConfig: CheckConfig = CheckConfig(null, null)
    var customerServiceOnly: Boolean = false

    val appContext: Context get() = ContextProviderService.appContext

    val packageName: String get() = appContext.packageName

    val appName: String get() = appContext.applicationInfo.loadLabel(appContext.packageManager).toString()

    @Suppress("DEPRECATION")
    val appVersion: String
        get() = appContext.packageManager.getPackageInfo(packageName, 0).versionName ?: ""

    fun isDebug(): Boolean = appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    fun isDebugMode(): Boolean = isDebug()

    /** Whether the app is laid out right to left (its locale reads that way). */
    fun isRtl(): Boolean = appContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** Fun-order (north) mode: the home cards take their fun-order look. */
    fun isFunOrder(): Boolean = isNorthMode()

    /** Whether the home message cards take their fun-order look: in fun-order mode. */
    val isMsgEnabled: Boolean get() = isFunOrder()

    fun showCustomerServiceOnly(): Boolean = customerServiceOnly

    /** 按钮为扁平样式（不做圆角） */
    var flatButtonStyle: Boolean = false

    fun isFlatButtonStyle(): Boolean = flatButtonStyle

    private val sp get() = appContext.getSharedPreferences("app_info", Context.MODE_PRIVATE)

    override fun isNorthMode(): Boolean = sp.getBoolean("north_mode", false)

    override fun setNorthMode(northMode: Boolean) {
        sp.edit().putBoolean("north_mode", northMode).apply()
    }

    /** The app's theme (primary) color. */
    fun getThemeColor(): Int = Color.parseColor(primaryColorStr)

    /** The color highlighted texts and buttons are drawn in: the theme color. */
    fun getHighlightColor(): Int = getThemeColor()

    /** The business line the driver serves. */
    fun getProductId(): Int = 0
}
