/*
 * Describes a fine-location permission that is not compulsory, uses request code 2 and scene 1, is
 * checked through LocationPermission, and is not checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class ClickModeSettingsPermission: PermissionServiceProvider.Permission {
    override fun getString(): String = Manifest.permission.ACCESS_FINE_LOCATION

    override fun getDesc(): String = "定位"

    override fun isCompulsive(): Boolean = false

    override fun getCheckerClz(): Class<LocationPermission> =
            LocationPermission::class.java

    /**
     * Each of the codes 0 to 3 belongs to exactly one permission model in this package.
     */
    override fun getRequestCode(): Int = 2

    override fun getScene(): Int = 1

    override fun checkOnPageStarted(): Boolean = false
}
