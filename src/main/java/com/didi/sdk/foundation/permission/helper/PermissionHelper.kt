package com.didi.sdk.foundation.permission.helper

/**
 * Defaults of the permission dialogs: the request title and message.
 */
object PermissionHelper {
    @JvmStatic
    fun getRequestTitle(): String = "权限未开启"

    @JvmStatic
    fun getRequestMessage(): String = "该功能需要此权限，请前往系统设置开启"
}
