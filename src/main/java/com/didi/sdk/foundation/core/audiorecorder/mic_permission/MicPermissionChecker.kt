package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionScene

/**
 * 麦克风权限的检查与申请，结果回调给调用方并分发给录音监听
 */
internal class MicPermissionChecker(private val _acquireActivity: () -> FragmentActivity?) {

    fun isGranted(): Boolean = ContextCompat.checkSelfPermission(
        AudioRecordBizHolder.getAppContext(), Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED

    fun check(@MicPermissionScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        AudioRecordBizHolder.getLogger().log("MicPermissionChecker -> 检查麦克风权限：scene = $scene")
        notifyResult(isGranted(), callback)
    }

    fun request(@MicPermissionScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        AudioRecordBizHolder.getLogger().log("MicPermissionChecker -> 申请麦克风权限：scene = $scene")
        if (isGranted()) {
            notifyResult(true, callback)
            return
        }
        val activity = curPage ?: _acquireActivity()
        if (activity == null) {
            notifyResult(false, callback)
            return
        }
        activity.activityResultRegistry.register(
            "mic_permission_$scene", ActivityResultContracts.RequestPermission()
        ) { granted -> notifyResult(granted, callback) }.launch(Manifest.permission.RECORD_AUDIO)
    }

    private fun notifyResult(granted: Boolean, callback: MicPermissionCheckCallback?) {
        val dispatcher = AudioRecordBizHolder.getListenerDispatcher()
        if (granted) {
            dispatcher.notifyMicPermissionGranted()
            callback?.onMicPermissionGranted()
        } else {
            dispatcher.notifyMicPermissionDenied()
            callback?.onMicPermissionDenied()
        }
    }
}
