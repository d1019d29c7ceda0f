/*
 * Starts the permission tracker with type 2. Its callback resets the online status to the default
 * value once permissions are granted.
 */
package com.peltelin.driver.app.third.permission

import android.app.Application
import com.didi.sdk.business.api.PermissionConfig
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager

/**
 * 权限模块初始化
 */
object PermissionInitHelper {

    @JvmStatic
    fun init(app: Application) {
        PermissionTracker.getInstance().init(
            PermissionConfig.Builder()
                .setContext(app)
                .setType(2)
                .setCallback(object : PermissionConfig.Callback {
                    override fun onGranted() {
                        // Each onGranted call overwrites the current online state with
                        // Status.getDefault().
                        OnlineStateManager.getInstance().setStatus(OnlineStateBusinessServiceProvider.Status.getDefault())
                    }
                })
                .build()
        )
    }
}
