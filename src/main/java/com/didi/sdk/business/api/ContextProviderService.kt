/*
 * Holds the Application given to init and the activity resumed last, for code that needs a Context
 * or the front activity.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Holds the application and follows the activity in front.
 */
object ContextProviderService {

    @JvmStatic
    fun getInstance(): ContextProviderService = this

    /**
     * Reading app before init throws UninitializedPropertyAccessException, and so does every
     * context getter below.
     */
    lateinit var app: Application
        private set

    /** The activity that was resumed last, while it lives. */
    var currentActivity: Activity? = null
        private set

    /**
     * Falls back to the app itself when applicationContext is null.
     */
    val appContext: Context get() = app.applicationContext ?: app

    val context: Context get() = appContext

    val applicationContext: Context get() = appContext

    val activity: Activity? get() = currentActivity

    /** Keeps [application] and starts following its activities. */
    fun init(application: Application) {
        app = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, state: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) { currentActivity = a }
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
            // Clears only when the destroyed activity is the current one. A stopped but still live
            // activity stays current until another resumes or it is destroyed.
            override fun onActivityDestroyed(a: Activity) { if (currentActivity === a) currentActivity = null }
        })
    }

    /**
     * Null when nothing is current or when the current activity is not a FragmentActivity.
     */
    fun getTopFragmentActivity(): FragmentActivity? = currentActivity as? FragmentActivity
}
