/*
 * Runs a task once, either when the main thread's message queue first goes idle or after a backup
 * delay. start registers this object as an idle handler on the main looper's queue and posts a
 * delayed backup runnable, and whichever fires first cancels the other before calling the task.
 */
package com.didi.sdk.foundation.push.didi.util

import android.os.Looper
import android.os.MessageQueue

import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.tools.utils.ThreadUtils as UiThreadHandler

class IdleWorker @JvmOverloads constructor(private val task: Task, private val backupDelayTimeMs: Long = BACKUP_EXECUTE_DELAY_TIME_MS) : MessageQueue.IdleHandler {

    interface Task {

        fun execute()
    }

    companion object {

        private const val BACKUP_EXECUTE_DELAY_TIME_MS = 5000L
    }

    private var backUpRunnable: Runnable? = null


    fun start() {
        // Clears any earlier backup and idle registration so repeated start calls leave only one
        // pending trigger.
        stop()

        // Runs the task anyway if the main queue does not become idle within the delay
        val runnable = object : Runnable {
            override fun run() {
                PushLogger.log(
                    "PushConnService -> ", "IdleWorker backup execute"
                )
                Looper.getMainLooper().queue.removeIdleHandler(this@IdleWorker)
                task.execute()
            }
        }
        UiThreadHandler.postDelayed(runnable, backupDelayTimeMs)
        backUpRunnable = runnable
        Looper.getMainLooper().queue.addIdleHandler(this@IdleWorker)
    }

    fun stop() {
        backUpRunnable?.let {
            UiThreadHandler.removeCallbacks(it)
        }
        Looper.getMainLooper().queue.removeIdleHandler(this@IdleWorker)
    }

    override fun queueIdle(): Boolean {
        backUpRunnable?.let {
            UiThreadHandler.removeCallbacks(it)
        }

        task.execute()
        // Returning false tells the queue to drop this handler after this call.
        return false
    }

}
