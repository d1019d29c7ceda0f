/*
 * Handles the outcome of a request for the Android READ_PHONE_STATE permission through one shared
 * PhoneInfoPermission reached via get(). On a grant it records the grant with PermissionTracker,
 * finishes the request, then tells the caller's callback. On a denial it records it and tells the
 * callback first, then shows a dialog whose positive button calls openPermission with the same
 * activity, permission and callback. getOnH5Take supplies the Permission descriptor these handlers
 * receive.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.tools.ResourceUtils as PermissionResources
import com.didi.sdk.foundation.permission.R

/**
 * Phone info permission
 *
 */
class PhoneInfoPermission : AbsPermission(), PermissionServiceProvider.PhoneInfoPermission {
    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        PermissionTracker.getInstance().trackPermissionGranted(3, permission)
        // The request is finished before the callback runs, so the caller is notified only after
        // the request state is closed out.
        finishPermissionRequest(activity)
        callback?.onPermissionGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        PermissionTracker.getInstance().trackPermissionDenied(3, permission)
        // The callback hears of the denial before the dialog appears, not after the user answers
        // it.
        callback?.onPermissionDenied(permission)

        val title: String
        val desc: String
        if (permission.getScene() != 0) {
            title = PermissionResources.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            desc = PermissionResources.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        } else {
            title = PermissionResources.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            desc = PermissionResources.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        }
        // The negative button text is the fourth positional argument. The positive text and action
        // are passed by name.
        showPermissionDialog(
            activity, title, desc, PermissionResources.getString(R.string.not_open),
            positiveText = PermissionResources.getString(R.string.go_open),
            positiveAction = Runnable {
                openPermission(
                    activity,
                    permission,
                    callback
                )
            }
        )

    }


    override fun performShowPermissionRequestDesc(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission
    ) {
        permission.getScene()
        // Passes a fixed title and body to the base-class overload, whatever the scene.
        performShowPermissionRequestDesc(activity, "设备权限使用说明", "用于检测您的设备是否被盗，保障人车一致和账号安全")
    }

    override fun getOnH5Take(): PermissionServiceProvider.Permission {
        // A new anonymous Permission is built on each call. It has scene H5_TAKE, request code 6,
        // and is not compulsive.
        return object : PermissionServiceProvider.Permission {
            override fun getScene(): Int {
                return H5_TAKE
            }

            override fun getString(): String {
                return Manifest.permission.READ_PHONE_STATE
            }

            override fun getDesc(): String {
                return "读取设备信息"
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getRequestCode(): Int {
                return 6
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            /**
             * Points back to this class, so code holding only the Permission can tell which
             * checker type it belongs to.
             */
            override fun getCheckerClz(): Class<PhoneInfoPermission> {
                return PhoneInfoPermission::class.java
            }

        }
    }

    companion object {
        /**
         * Because this is 0, a permission from getOnH5Take takes the else branch of the getScene()
         * != 0 test.
         */
        const val H5_TAKE = 0
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls to get() share one
         * instance.
         */
        private val instance: PhoneInfoPermission by lazy {
            PhoneInfoPermission()
        }

        @JvmStatic
        fun get(): PhoneInfoPermission {
            return instance
        }
    }
}
