/*
 * Routes debug and error messages by the systemLog flag: either always to the LogServiceProvider
 * logger, or to Android's system log only while the storage debug config is enabled.
 */
package com.didi.sdk.foundation.storage.util

import android.util.Log
import com.didi.sdk.business.api.LogServiceProvider
import com.didi.sdk.foundation.storage.core.config.StorageConfig

object LogHelper {
    fun d(tag: String, msg: String, systemLog: Boolean) {
        if (!systemLog) {
            // The app logger receives the tag and message joined by a single space.
            LogServiceProvider.getInstance().log("$tag $msg")
        } else {
            if (StorageConfig.Debug.getInstance().isEnabled)
                Log.d("$tag", msg)
        }
    }

    fun e(tag: String, msg: String, throwable: Throwable?, systemLog: Boolean) {
        if (!systemLog) {
            LogServiceProvider.getInstance().error("$tag", msg, throwable)
        } else {
            if (StorageConfig.Debug.getInstance().isEnabled)
                Log.e("$tag", msg, throwable)
        }
    }
}
