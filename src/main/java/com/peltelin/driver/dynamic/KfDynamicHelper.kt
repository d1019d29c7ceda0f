/*
 * Builds a single DynamicConfig from the application and the bridge, task and tracker delegates,
 * then hands it to DynamicManager.init.
 */
package com.peltelin.driver.dynamic

import android.app.Application
import com.lorretro.libdynamic.DynamicConfig
import com.lorretro.libdynamic.DynamicManager

object KfDynamicHelper {

    fun init(app: Application){
        DynamicManager.init(
            DynamicConfig.Builder(app)
                .setBridgeDelegate(BridgeDelegate())
                .setTaskDelegate(TaskDelegateDelegate())
                .setTrackerDelegate(TrackDelegate())
                .build()
        )
    }
}
