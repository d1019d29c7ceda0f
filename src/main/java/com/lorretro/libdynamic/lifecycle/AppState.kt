/*
 * Reports foreground changes to listeners: init wraps each listener in one ForegroundObserver,
 * keyed by the listener itself, and registers it with ActivityLifecycleManager; destroy removes
 * that observer and unregisters it.
 */
package com.lorretro.libdynamic.lifecycle

import android.app.Application
import android.util.SparseArray
import com.lorretro.libdynamic.utils.ActivityLifecycleManager
import com.lorretro.libdynamic.utils.OnBackgroundObserver

/** 前后台状态：跟随 Activity 生命周期，前后台切换时告诉登记的监听 */
object AppState {

    // 监听 -> 替它观察 Activity 生命周期的观察者
    private val observers = HashMap<(foreground: Boolean) -> Unit, OnBackgroundObserver>()

    fun init(application: Application, changed: (foreground: Boolean) -> Unit) {
        ActivityLifecycleManager.init(application, observers.getOrPut(changed) { ForegroundObserver(changed) })
    }

    fun destroy(application: Application, changed: (foreground: Boolean) -> Unit) {
        // Lambdas compare by identity, so destroy needs the same instance passed to init; any
        // other one finds no entry and passes null.
        ActivityLifecycleManager.unregisterObserver(application, observers.remove(changed))
    }

    /** 有 Activity 在前台即为前台；前后台变了才告诉监听 */
    private class ForegroundObserver(private val changed: (foreground: Boolean) -> Unit) : OnBackgroundObserver {
        /**
         * Null at first, so the first report is delivered whichever state it shows.
         */
        private var foreground: Boolean? = null

        override fun onActivityChanged(stack: SparseArray<String>, background: Boolean) {
            // An empty stack counts as background even if the flag is false; two background
            // reports in a row notify once.
            val now = stack.size() != 0 && !background
            if (now != foreground) {
                foreground = now
                changed(now)
            }
        }
    }
}
