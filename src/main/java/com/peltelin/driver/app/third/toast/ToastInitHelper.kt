/*
 * Initializes the shared toast service once at application start, passing the application and a
 * fixed toast style through ToastConfig.
 */
package com.peltelin.driver.app.third.toast

import android.app.Application
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.model.toast.ToastConfig

object ToastInitHelper {

    private const val TAG = "ToastInitHelper"

    @JvmStatic
    fun init(app: Application) {
        ToastService.getInstance().init(
                ToastConfig.Builder()
                        .app(app)
                        .toastStyle(2)
                        .build()
        )

    }

}
