/*
 * Keeps the last resumed page through a weak reference, so other code can reach it without keeping
 * a destroyed page alive.
 */
package com.peltelin.driver.base

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * Base activity of the app's pages; remembers the one in front.
 */
open class RawActivity : FragmentActivity() {

    override fun onResume() {
        super.onResume()
        current = WeakReference(this)
    }

    override fun onDestroy() {
        // Only the page still recorded clears it. If A resumes, then B, then A is destroyed, B
        // stays current.
        if (current?.get() === this) {
            current = null
        }
        super.onDestroy()
    }

    companion object {
        private var current: WeakReference<Activity>? = null

        @JvmStatic
        fun currentActivity(): Activity? = current?.get()
    }
}
