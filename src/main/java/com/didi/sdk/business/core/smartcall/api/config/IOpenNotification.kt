package com.didi.sdk.business.core.smartcall.api.config

/**
 * @ClassName IOpenNotification
 * @Description 自定义开启通知权限弹框
 */
interface IOpenNotification {
    /**
     * Optional hook; getOpenNotification returns null when no implementation was configured.
     */
    fun openNotification()
}
