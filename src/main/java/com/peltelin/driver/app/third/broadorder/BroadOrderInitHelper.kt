/*
 * Initialises the broad-order manager singleton with a config whose only set field is the
 * application, exposed as one static call usable from Java.
 */
package com.peltelin.driver.app.third.broadorder

import android.app.Application
import com.didi.sdk.business.core.broadorder.api.BroadOrderConfig
import com.didi.sdk.business.core.broadorder.BroadOrderManager

object BroadOrderInitHelper {

    private const val TAG = "DialogInitHelper"

    @JvmStatic
    fun init(app: Application) {
        BroadOrderManager.getInstance().init(BroadOrderConfig.Builder()
            .application(app)
            .build())
    }
}
