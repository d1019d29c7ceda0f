/*
 * Singleton that forwards activity-stack changes from ActivityLifecycleManager to the listener of
 * each register call, reducing the stack to an emptiness flag; the manager's background flag is
 * not passed on.
 */
package com.lorretro.libdynamic.activity

import android.app.Application
import android.util.SparseArray
import com.lorretro.libdynamic.utils.ActivityLifecycleManager
import com.lorretro.libdynamic.utils.OnBackgroundObserver

/** 监听 Activity 栈的变化：栈由 ActivityLifecycleManager 记录，每次变化告诉监听者栈和栈是否已空 */
class ActivityStackMonitor private constructor() {

    fun register(application: Application, listener: OnActivityChangedListener) {
        ActivityLifecycleManager.init(application, object : OnBackgroundObserver {
            override fun onActivityChanged(stack: SparseArray<String>, background: Boolean) {
                listener.onActivityChanged(stack, stack.size() == 0)
            }
        })
    }

    companion object {
        val instance = ActivityStackMonitor()
    }
}
