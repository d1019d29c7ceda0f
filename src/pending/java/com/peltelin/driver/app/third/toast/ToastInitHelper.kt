package com.peltelin.driver.app.third.toast

import android.app.Application
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.ui.toast.ToastConfig

object ToastInitHelper {

    private const val TAG = "ToastInitHelper"

    @JvmStatic
    fun init(app: Application) {
        ToastService.getInstance().init(
                ToastConfig.Builder()
                        .setApplication(app)
                        .setStyle(2)
                        .build()
        )

    }

}
