/*
 * Records the latest lifecycle state of every activity in a SparseArray keyed by its hashCode,
 * each value formatted as "className|state", through one shared Application callback object. Each
 * create, start, resume, pause, stop or save overwrites that activity's entry, and destroy removes
 * it; after every change all registered observers receive the live array and a recomputed
 * background flag. The app counts as background only when at least one activity is tracked and
 * every entry ends in the stopped or save state. init must run before anything is tracked, and
 * unregisterObserver detaches the callbacks once no observers remain.
 */
package com.lorretro.libdynamic.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.SparseArray
import java.util.ArrayList

/**
 * ActivityLifecycleManager
 *
 * 注册后监听 Activity 生命周期
 */
object ActivityLifecycleManager {

    const val CREATE = "onActivityCreated" // 和 activity 生命周期对应，下同
    const val STARTED = "onActivityStarted"
    const val RESUMED = "onActivityResumed"
    const val PAUSED = "onActivityPaused"
    const val STOPPED = "onActivityStopped"
    const val SAVE = "onActivitySaveInstanceState"

    // activity hashCode -> "类名|生命周期状态"
    private val stack = SparseArray<String>()

    /**
     * Overwrites any earlier state for the same hash code, so each activity holds one entry;
     * observers get the shared array itself, not a copy.
     */
    private fun changeItem(code: Int, className: String, state: String) {
        stack.put(code, "$className|$state")

        for (observer in observers) {
            observer.onActivityChanged(stack, isBackground())
        }
    }

    private fun pushItem(code: Int, className: String, state: String) {
        changeItem(code, className, state)
    }

    /**
     * Removing the last activity leaves the array empty, which isBackground reports as foreground.
     */
    private fun removeItem(code: Int, className: String) {
        stack.remove(code)

        for (observer in observers) {
            observer.onActivityChanged(stack, isBackground())
        }
    }

    /**
     * Starts true only for a non-empty array and drops to false at the first entry not ending in a
     * stopped or save suffix; e.g. A stopped and B resumed gives false, both stopped gives true.
     */
    private fun isBackground(): Boolean {
        var found = false
        if (stack.size() != 0) {
            found = true
        }
        for (i in 0 until stack.size()) {
            val value = stack[stack.keyAt(i)]
            // 只要有一个 activity 处于前台，则视为前台
            if (!value.endsWith(STOPPED) && !value.endsWith(SAVE)) {
                found = false
                break
            }
        }
        return found
    }

    private val observers: MutableList<OnBackgroundObserver> = ArrayList()

    fun init(application: Application, observer: OnBackgroundObserver? = null) {
        // 多处 init 时只监听一次
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        observer?.let {
            registerObserver(it)
        }
    }

    /**
     * 添加前后台回调
     */
    private fun registerObserver(observer: OnBackgroundObserver) {
        if (observers.contains(observer)) return
        observers.add(observer)
    }

    fun unregisterObserver(application: Application, observer: OnBackgroundObserver? = null) {
        observers.remove(observer)
        // A null observer removes nothing yet still detaches the callbacks; the array is not
        // cleared.
        if (observer == null || observers.isEmpty()) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        }
    }

    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                changeItem(activity.hashCode(), activity.javaClass.name, CREATE)
            }

            override fun onActivityStarted(activity: Activity) {
                pushItem(activity.hashCode(), activity.javaClass.name, STARTED)
            }

            override fun onActivityResumed(activity: Activity) {
                pushItem(activity.hashCode(), activity.javaClass.name, RESUMED)
            }

            override fun onActivityPaused(activity: Activity) {
                // A finishing activity keeps its earlier state until destroy removes it.
                if (!activity.isFinishing) {
                    pushItem(activity.hashCode(), activity.javaClass.name, PAUSED)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (!activity.isFinishing) {
                    pushItem(activity.hashCode(), activity.javaClass.name, STOPPED)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                pushItem(activity.hashCode(), activity.javaClass.name, SAVE)
            }

            override fun onActivityDestroyed(activity: Activity) {
                removeItem(activity.hashCode(), activity.javaClass.name)
            }

        }
}
