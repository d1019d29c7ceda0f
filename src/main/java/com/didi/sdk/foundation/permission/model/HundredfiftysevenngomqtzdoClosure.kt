/*
 * Singleton factory that returns a fresh LocationPermission on every invoke.
 */
package com.didi.sdk.foundation.permission.model

object HundredfiftysevenngomqtzdoClosure : () -> LocationPermission {
    override fun invoke(): LocationPermission = LocationPermission()
}
