/*
 * Runs a SharedPreferences editor commit when invoked and, if a callback was supplied, forwards
 * the boolean result through CommitResultTask to the UI thread.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.SharedPreferences
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.tools.utils.ThreadUtils

internal class CommitTask(private val editor: SharedPreferences.Editor,
                 private val callback:KVStorageServiceProvider.Storage.Callback?) : Function0<Unit> {
    override fun invoke() {
        // Commit synchronously, then report the result on the UI thread
        val result = editor.commit()
        // A null callback skips the UI-thread post entirely.
        callback?.let { cb ->
            ThreadUtils.runOnUiThread(
                CommitResultTask(cb, result)
            )
        }
    }
}
