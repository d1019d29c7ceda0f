package com.didi.sdk.business.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.peltelin.driver.home.main.MainActivity

/**
 * Where a launch leads: the launcher's intent, and the home page once the app may start.
 */
object LaunchRouter {

    @JvmStatic
    fun getInstance(): LaunchRouter = this

    /** The intent that the system starts the app with. */
    fun getLaunchIntent(context: Context): Intent =
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)

    /** Opens the home page, handing on the data and extras the app was started with. */
    fun startMain(activity: Activity, launchIntent: Intent?) {
        val intent = Intent(activity, MainActivity::class.java)
        launchIntent?.data?.let { intent.data = it }
        launchIntent?.extras?.let { intent.putExtras(it) }
        activity.startActivity(intent)
    }
}
