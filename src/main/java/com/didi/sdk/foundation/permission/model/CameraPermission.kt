/*
 * Describes the camera permission for three uses: H5 picture taking, face verification and code
 * scanning. Each use is an anonymous Permission object that reports Manifest.permission.CAMERA
 * with its own request code from the companion constants. The class overrides AbsPermission hooks
 * to supply the explanation text and to handle the granted and denied outcomes. A denial is
 * tracked and then resolved by the user's choice in a two-button dialog. One shared instance is
 * exposed through get().
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.tools.ResourceUtils as PermissionUtils
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.helper.PermissionHelper

class CameraPermission : AbsPermission(), PermissionServiceProvider.CameraPermission {
    /**
     * H5拍照权限
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission =
        object : PermissionServiceProvider.Permission {
            override fun getScene(): Int {
                return 3
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getString(): String {
                return Manifest.permission.CAMERA
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun getRequestCode(): Int {
                return SCENE_H5_TAKE_PIC
            }

            override fun isCompulsive(): Boolean {
                return true
            }

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }
        }
    /**
     * 人脸识别权限
     */
    override fun getOnFaceVerify(): PermissionServiceProvider.Permission =
        object : PermissionServiceProvider.Permission {
            override fun getScene(): Int {
                return 3
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getString(): String {
                return Manifest.permission.CAMERA
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun getRequestCode(): Int {
                return SCENE_FACE_VERITY
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }
        }
    /**
     * 扫码权限
     */
    override fun getOnScanCode(): PermissionServiceProvider.Permission =
        object : PermissionServiceProvider.Permission {
            override fun getScene(): Int {
                return 3
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getString(): String {
                return Manifest.permission.CAMERA
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun getRequestCode(): Int {
                return SCENE_SCAN_CODE
            }

            override fun isCompulsive(): Boolean {
                return true
            }

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }
        }

    /**
     * The permission argument is ignored, so all three scenes show the same title and the same
     * combined explanation.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showPermissionRequestDesc(activity, "相机权限使用说明", "用于扫码、拍照和人脸识别，需要使用您的相机")
    }

    override fun handlePermissionGranted(
        activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // Tracking runs before the null-safe callback, so a grant is recorded even when no
        // callback was passed.
        PermissionTracker.getInstance().trackGranted(1, permission)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // The denial is tracked before the dialog opens, so it is recorded whichever button the
        // user picks, or if the dialog is dismissed.
        PermissionTracker.getInstance().trackDenied(1, permission)
        // "not open" reports the denial, "go open" hands the request back to the base class
        showPermissionDialog(
            activity,
            PermissionHelper.getRequestTitle(),
            PermissionHelper.getRequestMessage(),
            PermissionUtils.getString(R.string.not_open),
            Runnable { callback?.onDenied(permission) },
            PermissionUtils.getString(R.string.go_open),
            Runnable { goOpenPermission(activity, permission, callback) })
    }

    companion object {
        /**
         * Request codes must stay distinct, because they are the only value that tells the three
         * otherwise similar Permission objects apart.
         */
        const val SCENE_H5_TAKE_PIC = 0
        const val SCENE_FACE_VERITY = 1
        const val SCENE_SCAN_CODE = 2

        /**
         * By default, by lazy initializes under synchronization, so concurrent first calls to
         * get() still receive one shared instance.
         */
        private val instance: CameraPermission by lazy {
            CameraPermission()
        }

        @JvmStatic
        fun get(): CameraPermission {
            return instance
        }
    }
}
