/*
 * Describes fine-location access as a permission entry with scene 4 and request code 1, checked
 * through LocationPermission and never examined when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

// 这个权限主要针对web端使用。。。
internal class LocationPermissionGetOnJsCall1() : PermissionServiceProvider.Permission {
    override fun getString(): String = Manifest.permission.ACCESS_FINE_LOCATION

    override fun getScene(): Int {
        return 4
    }

    override fun getDesc(): String = "定位"

    override fun getCheckerClz(): Class<LocationPermission> = LocationPermission::class.java

    override fun getRequestCode(): Int = 1

    /**
     * Returns false, unlike the compulsory QR-scan storage entry.
     */
    override fun isCompulsive(): Boolean = false

    override fun checkOnPageStarted() = false
}
