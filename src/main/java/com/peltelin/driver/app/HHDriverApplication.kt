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
        ContextProviderService.init(this)
    }
}
