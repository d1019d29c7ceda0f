package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * The "cancel" of a permission dialog: the request ends as denied.
 */
class CancelRunnable(private val callback: PermissionServiceProvider.RequestCallback?,
                     private val permission: PermissionServiceProvider.Permission) : Runnable {
    override fun run() {
        callback?.onDenied(permission)
    }
}
