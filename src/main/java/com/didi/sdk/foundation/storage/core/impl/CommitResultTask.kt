/*
 * Bundles a commit outcome with its callback as a no-argument function that CommitTask posts to
 * the UI thread.
 */
package com.didi.sdk.foundation.storage.core.impl

import com.didi.sdk.business.api.KVStorageServiceProvider

internal class CommitResultTask(
    private val callback: KVStorageServiceProvider.Storage.Callback,
    private val result: Boolean
): Function0<Unit> {
    override fun invoke() {
        invokeCallback()
    }

    fun invokeCallback() {
        this.callback.onCommit(result)
    }
}
