/*
 * Describes a location permission for scene 2 with request code 1 that is not compulsory, checked
 * through LocationPermission and also when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.os.Build
import com.didi.sdk.business.api.PermissionServiceProvider

class StartOffPermission : PermissionServiceProvider.Permission {
    /**
     * From API 29 (Q), background location is requested. Below that level the permission does not
     * exist, so fine location is used instead.
     */
    override fun getString(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        Manifest.permission.ACCESS_BACKGROUND_LOCATION else Manifest.permission.ACCESS_FINE_LOCATION

    override fun getDesc(): String = "定位"

    override fun isCompulsive(): Boolean = false

    override fun getCheckerClz(): Class<LocationPermission> =
            LocationPermission::class.java

    override fun getRequestCode(): Int = 1

    override fun getScene(): Int = 2

    override fun checkOnPageStarted(): Boolean = true
}
