/*
 * Checks and requests the RECORD_AUDIO permission, and every outcome goes first to the shared
 * listener dispatcher, then to the optional callback. check only reads the current grant. request
 * ends early when the permission is already granted, when neither the given page nor the acquire
 * function supplies an activity, or when a request was stored before and the system no longer
 * shows a rationale; that last case brings up a dialog leading to the app's settings page.
 * Otherwise it stores the request and launches the system prompt through the activity result
 * registry.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionScene
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate

/**
 * 麦克风权限的检查与申请，结果回调给调用方并分发给录音监听
 */
internal class MicPermissionChecker(
    private val _acquireActivity: () -> FragmentActivity?,
    private val dialogHelper: MicPermissionDialogHelper,
    private val permissionSettings: MicPermissionSettings,
    private val permissionStateStore: MicPermissionStateStore,
    private val permissionLogger: BizLoggerDelegate
) {

    /**
     * Uses the application context, so a check needs no page.
     */
    fun isGranted(): Boolean = ContextCompat.checkSelfPermission(
        AudioRecordBizHolder.getAppContext(), Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED

    fun check(@MicPermissionScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        permissionLogger.log("MicPermissionChecker -> 检查麦克风权限：scene = $scene")
        notifyResult(isGranted(), callback)
    }

    fun request(@MicPermissionScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        permissionLogger.log("MicPermissionChecker -> 申请麦克风权限：scene = $scene")
        if (isGranted()) {
            notifyResult(true, callback)
            return
        }
        // A given page wins over the fallback activity from the acquire function.
        val activity = curPage ?: _acquireActivity()
        if (activity == null) {
            notifyResult(false, callback)
            return
        }
        // 申请过且系统不再弹窗（不再询问）：只能去设置页开启
        if (permissionStateStore.isRequested() && !activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            permissionLogger.log("MicPermissionChecker -> 麦克风权限已被拒绝且不再询问，引导去设置页")
            dialogHelper.showGoSettingsDialog(activity) { permissionSettings.open(activity) }
            notifyResult(false, callback)
            return
        }
        // Stored before launching, since the rationale check is also false before the first ask;
        // this flag lets the next request tell the two cases apart.
        permissionStateStore.setRequested()
        // The system prompt's answer goes through notifyResult, the same path the early exits
        // take.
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
