/*
 * Holds one shared checker for the WRITE_EXTERNAL_STORAGE permission and builds two request
 * variants of it: one for QR scanning and one for H5 photo taking. It supplies the explanation
 * text shown for either variant. On grant or denial it reports to PermissionTracker with code 4,
 * then calls the optional callback. Denial also shows a dialog that can lead to
 * openPermissionSetting.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.foundation.permission.helper.PermissionHelper as PermissionDialogs

internal class SdCardPermission : AbsPermission(), PermissionServiceProvider.SdCardPermission {

    companion object {
        //保存图片
        const val SCENE_SAVE_IMAGE = 0
        //扫码等
        const val SCENE_SCAN_QR_CODE = 1

        /**
         * Kotlin's default lazy is synchronized, so every getInstance call on any thread gets the
         * same object.
         */
        private val instance = lazy { SdCardPermission() }

        @JvmStatic
        fun getInstance() = instance.value
    }

    /**
     * Each call creates a new anonymous Permission, so callers should not compare variants by
     * identity; scene and isCompulsive are what tell the two apart.
     */
    override fun getOnScanQrCode(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getString(): String = Manifest.permission.WRITE_EXTERNAL_STORAGE

        override fun getScene(): Int {
            return SCENE_SCAN_QR_CODE
        }

        override fun getDesc(): String = "存储"

        override fun getCheckerClz(): Class<SdCardPermission> = SdCardPermission::class.java

        override fun getRequestCode(): Int = 5

        override fun isCompulsive(): Boolean = true

        override fun checkOnPageStarted() = false

    }

    /**
     * Shares the permission string, description and request code 5 with the scan variant,
     * differing only in scene SCENE_SAVE_IMAGE and in being non-compulsive.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getString(): String = Manifest.permission.WRITE_EXTERNAL_STORAGE

        override fun getScene(): Int {
           return SCENE_SAVE_IMAGE
        }

        override fun getDesc(): String = "存储"

        override fun getCheckerClz(): Class<SdCardPermission> = SdCardPermission::class.java

        override fun getRequestCode(): Int = 5

        override fun isCompulsive(): Boolean = false

        override fun checkOnPageStarted() = false

    }

    /**
     * The permission argument is ignored, so both scenes get the same title and message.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission) {
        showPermissionRequestDesc(activity, "存储权限使用说明", "用于扫码和保存图片，需要读写您的存储空间")
    }

    override fun handlePermissionGranted(activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission) {
        // Tracking runs before the callback, and the same code 4 is passed on both the granted and
        // the denied path.
        PermissionTracker.getInstance().trackGranted(4, permission)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().trackDenied(4, permission)
        callback?.onDenied(permission)
        // The callback hears onDenied before this dialog appears. The action after the not_open
        // label is null, while the one after go_open calls openPermissionSetting with the same
        // activity, permission and callback.
        performShowPermissionRequestDesc(activity, PermissionDialogs.getRequestTitle(),
            PermissionDialogs.getRequestMessage(), ResourceUtils.getString(R.string.not_open),
            null, ResourceUtils.getString(R.string.go_open), Runnable { openPermissionSetting(activity, permission, callback) })
    }

}
