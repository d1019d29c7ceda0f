package com.didi.sdk.foundation.permission.helper

import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.model.AbsPermission

/**
 * Defaults of the permission dialogs: the request title and message, and the request used when none is given.
 */
object PermissionHelper {
    private val defaultPermission = object : PermissionServiceProvider.Permission {
        override fun getString(): String = ""
        override fun getDesc(): String = ""
        override fun getScene(): Int = 0
        override fun getRequestCode(): Int = 0
        override fun isCompulsive(): Boolean = false
        override fun checkOnPageStarted(): Boolean = false
        override fun getCheckerClz(): Class<*> = AbsPermission::class.java
    }

    @JvmStatic
    fun getDefaultCallback(): PermissionServiceProvider.RequestCallback? = null

    @JvmStatic
    fun getDefaultPermission(): PermissionServiceProvider.Permission = defaultPermission

    @JvmStatic
    fun getRequestTitle(): String = "权限未开启"

    @JvmStatic
    fun getRequestMessage(): String = "该功能需要此权限，请前往系统设置开启"
}
