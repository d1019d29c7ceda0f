/*
 * Brings the app's task to the front of the screen. It asks AppState for the top activity and has
 * ActivityManager move that activity's task forward. Both bringActivityToFront overloads log and
 * return when there is no top activity, and log any exception instead of throwing it.
 * bringAppForegroundIfNot adds a foreground check before calling the context overload.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.BusinessLog
import com.didi.sdk.tools.utils.ForegroundUtils
import com.peltelin.driver.util.SystemServices

class AppUtil {
    companion object {
        /**
         * bring the App to the foreground if it is not
         */
        @JvmStatic
        fun bringAppForegroundIfNot() {
            val context = AppState.appContext()
            // The task is only moved when the process is not already in the foreground, so calls
            // made while the app is visible do nothing.
            if (!ForegroundUtils.AppProcess.isForeground(context)) {
                bringActivityToFront(context)
            }
        }

        /**
         * bring the activity on the top of task stack to the front
         */
        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val topActivity = AppState.topActivity()
            // With no top activity there is no task id to move, so ActivityManager is never
            // touched.
            if (topActivity == null) {
                BusinessLog.logger().log("bringActivityToFront fail")
                return
            }
            try {
                // The service is looked up through the application context, so any context passed
                // in gives the same result.
                val activityManager =
                    SystemServices.getService(context.applicationContext, Context.ACTIVITY_SERVICE) as ActivityManager
                // MOVE_TASK_WITH_HOME asks the system to keep the home screen behind the moved
                // task.
                activityManager.moveTaskToFront(
                    topActivity!!.taskId, ActivityManager.MOVE_TASK_WITH_HOME
                )
            } catch (e: Exception) {
                BusinessLog.logger().logError("AppUtil", "failed to bringActivityToFront. ", e)
            }
        }

        /**
         * Takes the context from AppState and logs through AppState.log; otherwise it follows the
         * same steps as the context overload.
         */
        @JvmStatic
        fun bringActivityToFront() {
            val topActivity = AppState.topActivity()
            if (topActivity == null) {
                AppState.log("bringActivityToFront fail")
                return
            }
            try {
                val activityManager =
                    SystemServices.getService(AppState.appContext(), Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.moveTaskToFront(
                    topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME
                )
            } catch (e: Exception) {
                AppState.log("AppUtil failed to bringActivityToFront. ", e)
            }
        }

    }
}
