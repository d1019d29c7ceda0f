package com.didi.sdk.foundation.push.didi.util

import android.os.Looper
import android.os.MessageQueue

import com.didi.sdk.foundation.push.PushLog
import com.didi.sdk.tools.utils.Schedulers

class IdleWorker @JvmOverloads constructor(private val task: Task, private val backupDelayTimeMs: Long = BACKUP_EXECUTE_DELAY_TIME_MS) : MessageQueue.IdleHandler {

    interface Task {

        fun execute()
    }

    companion object {

        private const val BACKUP_EXECUTE_DELAY_TIME_MS = 5000L
    }

    private var backUpRunnable: Runnable? = null


    fun start() {
        stop()

        // Runs the task anyway if the main queue does not become idle within the delay
        val runnable = object : Runnable {
            override fun run() {
                PushLog.info(
                    "PushConnService -> ", "IdleWorker backup execute"
                )
                Looper.getMainLooper().queue.removeIdleHandler(this@IdleWorker)
                task.execute()
            }
        }
        Schedulers.executeOnMainThreadDelay(runnable, backupDelayTimeMs)
        backUpRunnable = runnable
        Looper.getMainLooper().queue.addIdleHandler(this@IdleWorker)
    }

    fun stop() {
        backUpRunnable?.let {
            Schedulers.removeTaskFromMainThread(it)
        }
        Looper.getMainLooper().queue.removeIdleHandler(this@IdleWorker)
    }

    override fun queueIdle(): Boolean {
        backUpRunnable?.let {
            Schedulers.removeTaskFromMainThread(it)
        }

        task.execute()
        return false
    }

}
