/*
 * Reports screen width, height and scaled density from the system resources or a given Context,
 * and the status bar height either from the system dimension resource or from an Activity's
 * visible window frame. The resource-based height is cached in the companion after its first
 * non-zero lookup, so later calls skip the resource query.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.graphics.Rect

class ScreenUtil private constructor() {
    companion object {
        /**
         * Holds the cached status bar height; 0 means not yet found, so a failed lookup is retried
         * on every call.
         */
        private var sStatusBarHeight = 0

        // 屏幕尺寸与密度
        val displayInfo: DisplayMetrics get() = Resources.getSystem().displayMetrics

        // 状态栏高度
        @JvmStatic
        fun getStatusBarHeight(): Int {
            if (sStatusBarHeight != 0) {
                return sStatusBarHeight
            }
            // getIdentifier returns 0 when the dimension is missing, which leaves the cache at 0.
            val resourceId = Resources.getSystem().getIdentifier(
                    "status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                sStatusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
            }
            return sStatusBarHeight
        }

        // 窗口可视区域的顶部偏移，即状态栏高度
        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val rect = Rect()
            val window = activity.window
            // The visible frame starts below the status bar, so its top equals the bar height
            // while the bar is shown; it follows the current window layout rather than the cached
            // system value.
            window.decorView.getWindowVisibleDisplayFrame(rect)
            return rect.top
        }

        fun getWindowWidth(): Int {
            // System display metrics are not adjusted for any particular Context's configuration.
            return Resources.getSystem().displayMetrics?.widthPixels ?: 0
        }

        fun getWindowWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        // 屏幕高度（像素）
        fun getWindowHeight(): Int {
            return Resources.getSystem().displayMetrics?.heightPixels ?: 0
        }

        fun getWindowHeight(context: Context): Int {
            return context.resources.displayMetrics.heightPixels
        }

        //缩放密度
        fun getScreenDensity(): Any {
            // scaledDensity is density times the user's font scale, e.g. 2.0 × 1.15 gives 2.3.
            return Resources.getSystem().displayMetrics?.scaledDensity ?: 1
        }

        fun getScreenDensity(context: Context): Float {
            return Resources.getSystem().displayMetrics.scaledDensity
        }
    }


}
