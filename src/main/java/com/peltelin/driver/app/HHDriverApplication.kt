package com.peltelin.driver.app

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.ContextProviderService

/**
 * The driver app's Application: the one holder of the application and its context.
 */
open class HHDriverApplication : Application() {

    companion object {
        private lateinit var instance: Application

        @JvmStatic
        fun getInstance(): Application = instance
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        ContextProviderService.init(this)
    }

    /** Android reports activities to the Application it created (the hotpatch stub), so callbacks are kept there. */
    override fun registerActivityLifecycleCallbacks(callback: ActivityLifecycleCallbacks) {
        val driven = applicationContext
        if (driven is Application && driven !== this) driven.registerActivityLifecycleCallbacks(callback)
        else super.registerActivityLifecycleCallbacks(callback)
    }

    override fun unregisterActivityLifecycleCallbacks(callback: ActivityLifecycleCallbacks) {
        val driven = applicationContext
        if (driven is Application && driven !== this) driven.unregisterActivityLifecycleCallbacks(callback)
        else super.unregisterActivityLifecycleCallbacks(callback)
    }
}
