/*
 * Fixed strings for the location permission flow, as title/content pairs: the request description,
 * the request prompt and an alternate prompt, the denied dialog, and three system-location states
 * for toggles and for dialogs.
 */
package com.didi.sdk.foundation.permission.text

/**
 * Texts of the location permission's dialogs and home cards.
 */
object PermissionTexts {
    /**
     * Callers read a pair through the two methods that share a prefix and end in Title and
     * Content.
     */
    @JvmStatic fun requestDescTitle() = "定位权限使用说明"
    @JvmStatic fun requestDescContent() = "用于接单、导航和计算行程费用，需要获取您的位置信息"
    @JvmStatic fun requestTitle() = "定位权限未开启"
    @JvmStatic fun requestContent() = "开启定位权限后才能正常接单"
    @JvmStatic fun requestTitleAlt() = "无法获取您的位置"
    @JvmStatic fun requestContentAlt() = "请开启定位权限，以免影响出车和服务中的订单"
    /**
     * Returns the same title text as requestTitle; only the content differs.
     */
    @JvmStatic fun deniedDialogTitle() = "定位权限未开启"
    @JvmStatic fun deniedDialogContent() = "请在设置中允许获取位置信息，以便正常接单和导航"
    @JvmStatic fun toggleOpenTitle() = "系统定位未开启"
    @JvmStatic fun toggleOpenContent() = "请打开系统定位开关，以便正常接单"
    @JvmStatic fun toggleAdjustTitle() = "定位模式需调整"
    @JvmStatic fun toggleAdjustContent() = "当前仅使用GPS定位，建议调整为高精度模式"
    @JvmStatic fun toggleOtherTitle() = "定位服务异常"
    @JvmStatic fun toggleOtherContent() = "省电模式会影响定位，建议调整为高精度模式"
    @JvmStatic fun dialogOpenTitle() = "请打开系统定位"
    @JvmStatic fun dialogOpenContent() = "系统定位开关已关闭，无法获取您的位置"
    @JvmStatic fun dialogAdjustTitle() = "请调整定位模式"
    @JvmStatic fun dialogAdjustContent() = "仅使用GPS定位时位置可能不准，请调整为高精度模式"
    /**
     * Returns the same title text as dialogAdjustTitle, so the two dialogs differ only in their
     * content.
     */
    @JvmStatic fun dialogOtherTitle() = "请调整定位模式"
    @JvmStatic fun dialogOtherContent() = "省电模式下定位可能不准，请调整为高精度模式"
}
