/*
 * Greys chosen activities once apply has registered a lifecycle hook: each activity created
 * afterwards goes through hookActivity, which checks its simple class name against the list from
 * setWhitePage and, on a match, gives the window's root view a desaturating hardware layer. The
 * list is read when an activity is created, so changing it later leaves activities already open as
 * they are.
 */
package com.didi.sdk.tools.widgets.graystyle.strategy.normal

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.strategy.GreyStyleStrategy

/**
 * Greys the pages of the white list (activity simple names) by drawing their window through a
 * zero-saturation layer.
 */
class NormalGreyStyleStrategy : GreyStyleStrategy {
    private var whitePage: List<String> = emptyList()
    private var applied = false

    override fun setWhitePage(whitePage: List<String>) {
        this.whitePage = whitePage
    }

    override fun apply(app: Application) {
        // The flag means repeated apply calls register only one set of callbacks.
        if (applied) return
        applied = true
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Only creation is hooked, so activities already created when apply runs stay in
            // color.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = hookActivity(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    override fun hookActivity(activity: Activity) {
        if (activity.javaClass.simpleName !in whitePage) return
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        // The layer draws the whole decor view through the paint's filter, so every child is
        // greyed and no view itself changes.
        activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
