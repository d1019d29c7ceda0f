package com.lorretro.libdynamic.lifecycle

import android.app.Application
import com.lorretro.libdynamic.utils.ActivityLifecycleManager

/** 前后台状态：跟随 Activity 生命周期 */
object AppState {

    fun init(application: Application) {
        ActivityLifecycleManager.init(application)
    }

    fun destroy(application: Application) {
        ActivityLifecycleManager.unregisterObserver(application)
    }
}
