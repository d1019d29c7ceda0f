/*
 * Function object that reads the location service's toggle state on the thread that invokes it. It
 * then posts to the UI thread and calls one callback method with the stored permission.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * Reads the location toggle state and reports it to the callback on the UI thread.
 */
class HundredfiftysevenngomqtzdoClosure2(private val callback: LocationPermission.SwitchStateCheckCallback,
                                         private val permission: PermissionServiceProvider.Permission)
    : () -> Unit {
    override fun invoke() {
        // The state is read once before posting, so the callback sees the value from invoke time,
        // not from when the UI thread runs.
        val toggleState = LocationService.getInstance().toggleState
        ThreadUtils.runOnUi {
            // Codes 0, 1 and 2 map to off, on and network-only; any other value, for example 3 or
            // -1, falls through to onGpsOnly.
            when (toggleState) {
                0 -> callback.onSwitchOff(permission)
                1 -> callback.onSwitchOn(permission)
                2 -> callback.onNetworkOnly(permission)
                else -> callback.onGpsOnly(permission)
            }
        }
    }
}
