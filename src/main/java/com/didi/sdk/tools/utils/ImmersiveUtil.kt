/*
 * Lets an activity's content draw under a transparent status bar, optionally with dark status-bar
 * icons.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View

/**
 * Draws an activity behind a transparent status bar.
 */
object ImmersiveUtil {

    /**
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, hence the M cutoff.
     */
    @JvmStatic
    fun isImmersiveEnabled(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic
    @Suppress("DEPRECATION")
    fun setImmersive(activity: Activity, lightStatusBar: Boolean) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_FULLSCREEN puts content under the status bar, and LAYOUT_STABLE keeps insets
        // steady as bars change; the assignment below replaces any flags set earlier.
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (lightStatusBar) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
    }
}
