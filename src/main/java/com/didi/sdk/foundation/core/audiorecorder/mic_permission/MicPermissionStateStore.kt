/*
 * Keeps one boolean in a private shared preferences file; with no context, reads give false and
 * writes are skipped.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.content.Context

/**
 * 记录是否已向系统申请过麦克风权限（之后系统不再弹窗即为“不再询问”）
 */
internal class MicPermissionStateStore(private val _acquireContext: () -> Context?) {

    fun isRequested(): Boolean = prefs()?.getBoolean(KEY_REQUESTED, false) ?: false

    fun setRequested() {
        // apply persists asynchronously, yet the next isRequested already sees true.
        prefs()?.edit()?.putBoolean(KEY_REQUESTED, true)?.apply()
    }

    private fun prefs() = _acquireContext()?.getSharedPreferences("audio_record_mic_permission", Context.MODE_PRIVATE)

    private companion object {
        const val KEY_REQUESTED = "requested"
    }
}
