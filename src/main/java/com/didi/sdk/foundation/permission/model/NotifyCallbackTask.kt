/*
 * Runnable whose run passes its permission to the callback's onPermission; with a null callback,
 * run does nothing.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

class NotifyCallbackTask(private val callback: PermissionServiceProvider.Callback?,
                         private val permission: PermissionServiceProvider.Permission) : Runnable {
    override fun run() {
        callback?.onPermission(permission)
    }
}
