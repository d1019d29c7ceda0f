package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.HomeMsgCardManager
import com.didi.sdk.business.api.PageJumpService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionToggleState
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.business.api.ToggleSettingsManager
import com.didi.sdk.foundation.tools.ResourceUtils as PermissionStrings
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.text.PermissionTexts
import com.didi.sdk.tools.utils.ThreadPool
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Singleton location permission handler that overrides the grant and denial hooks of
 * AbsPermission. It checks the system location switch and then shows either a blocking dialog or a
 * home message card, depending on the permission's type. Dialogs it opens are tracked per type, so
 * a newer dialog replaces an older one.
 */
class LocationPermission internal constructor() : AbsPermission(), PermissionServiceProvider.LocationPermission {
    /**
     * Holds at most one dialog per permission.type. clearDialog dismisses the old dialog and drops
     * its entry before a new one is stored. The weak reference means this map does not keep a
     * dismissed dialog alive.
     */
    private val _dialogs = WeakHashMap<Int, WeakReference<DialogFragment>>()

    companion object {
        // Created on the first call to get(). Kotlin's lazy is synchronized by default, so
        // concurrent first calls still share one instance.
        private val instance by lazy { LocationPermission() }

        private const val HOME_MSG_TYPE = 1
        private const val HOME_MSG_SUB_TYPE = 201

        const val SCENE_MODE_SETTINGS = 0
        const val SCENE_HOME_PAGE = 1
        const val SCENE_JS_CALL = 2
        const val SCENE_SERVING = 3
        const val SCENE_START_OFF = 4

        // JvmStatic lets Java callers write LocationPermission.get() instead of going through
        // Companion.
        @JvmStatic
        fun get(): LocationPermission {
            return instance
        }
    }

    /**
     * Reports the outcome of checkSwitchState with one method per system location mode, each given
     * back the permission that was checked.
     */
    interface SwitchStateCheckCallback {
        fun onSwitchOn(permission: Permission)
        fun onSwitchOff(permission: Permission)
        fun onNetworkOnly(permission: Permission)
        fun onGpsOnly(permission: Permission)
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        showPermissionRequestDesc(activity, PermissionTexts.requestDescTitle(), PermissionTexts.requestDescContent())
    }

    /**
     * A granted permission is not enough on its own, so the system location switch is checked
     * first. Only the switched-on case reports success. The other three modes become toggle errors
     * with state 0 (switch off), 2 (power saving, network only) or 1 (GPS only).
     */
    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: Permission) {
        checkSwitchState(permission, object : SwitchStateCheckCallback {
            override fun onSwitchOn(permission: Permission) {
                // 系统定位开关开启，系统定位服务正常
                PermissionTracker.getInstance().trackResult(2, permission)
                callback?.onGranted(permission)
                // Removes a card that an earlier denial or toggle error for the same permission
                // may have posted, since both build their key from prefix, type and suffix.
                hideHomeMsgCard(permission)
            }

            override fun onSwitchOff(permission: Permission) {
                // 系统定位开关关闭
                handlePermissionToggleError(activity, callback, permission, 0)
            }

            override fun onNetworkOnly(permission: Permission) {
                // 系统定位开关开启，系统定位服务异常状态——节电模式开启
                handlePermissionToggleError(activity, callback, permission, 2)
            }

            override fun onGpsOnly(permission: Permission) {
                // 系统定位开关开启，系统定位服务异常状态——单纯GPS状态
                handlePermissionToggleError(activity, callback, permission, 1)
            }
        })
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: Permission) {
        PermissionTracker.getInstance().trackRequest(2, permission)
        // Types 4, 1 and 3 get a modal dialog, and the callback is left to that dialog's buttons.
        // Any other type, such as 2, gets a home card and is reported denied at once.
        if (permission.type == 4 || permission.type == 1 || permission.type == 3) {
            performShowPermissionDeniedDialog(activity, permission, callback)
        } else {
            performShowPermissionDeniedHomeMsgCard(permission)
            callback?.onDenied(permission)
        }
    }

    private fun handlePermissionToggleError(activity: FragmentActivity,
                                            callback: PermissionServiceProvider.RequestCallback?,
                                            permission: Permission, @PermissionToggleState.Type toggleState: Int) {
        // Same split as on denial: types 4, 1 and 3 see a dialog, while other types get a home
        // card plus an immediate onDenied.
        if (permission.type == 4 || permission.type == 1
                || permission.type == 3) {
            performShowToggleErrorDialog(activity, permission, toggleState, callback)
        } else {
            performShowToggleErrorHomeMsgCard(permission, toggleState)
            callback?.onDenied(permission)
        }
    }

    private fun performShowPermissionDeniedHomeMsgCard(permission: Permission) {
        val title: String
        val content: String
        if (permission.type == 1 || permission.type == 3) {
            title = PermissionTexts.requestTitleAlt()
            content = PermissionTexts.requestContentAlt()
        } else {
            title = PermissionTexts.requestTitle()
            content = PermissionTexts.requestContent()
        }

        // The card's button opens the page path that PageJumpService returns for permis_settings.
        showHomeMsgCard(permission, title, content,
                PermissionStrings.getString(R.string.go_on),
                PageJumpService.getInstance().getPagePath("permis_settings"))
    }

    private fun performShowPermissionDeniedDialog(activity: FragmentActivity, permission: Permission, callback: PermissionServiceProvider.RequestCallback?) {
        // Dismisses any dialog still open for this type before showing the new one, so repeated
        // denials do not stack dialogs.
        clearDialog(permission)
        // This is the base class showDialog (activity comes first), which does not record the
        // dialog, so it is stored below by hand. Cancel runs CancelRunnable, and the positive
        // button goes to the settings page.
        val dialog = showDialog(activity,
                PermissionTexts.deniedDialogTitle(),
                PermissionTexts.deniedDialogContent(),
                PermissionStrings.getString(R.string.cancel),
                CancelRunnable(callback, permission),
                PermissionStrings.getString(R.string.go_to_settings_page),
                Runnable {
                    goToSettingsPage(activity, permission, callback)
                })
        // Only a non-null dialog is recorded; on null the map keeps no entry for this type.
        if (dialog != null) {
            _dialogs[permission.type] = WeakReference(dialog)
        }
    }

    private fun performShowToggleErrorHomeMsgCard(permission: Permission, @PermissionToggleState.Type toggleState: Int) {
        val title: String
        val content: String
        val buttonResId: Int

        // State 0 (switch off) asks the user to open location. State 1 (GPS only) and any other
        // value, such as 2 (power saving), both use the adjust button and differ only in their
        // texts.
        when (toggleState) {
            0 -> {
                title = PermissionTexts.toggleOpenTitle()
                content = PermissionTexts.toggleOpenContent()
                buttonResId = R.string.go_open
            }
            1 -> {
                title = PermissionTexts.toggleAdjustTitle()
                content = PermissionTexts.toggleAdjustContent()
                buttonResId = R.string.go_adjust
            }
            else -> {
                title = PermissionTexts.toggleOtherTitle()
                content = PermissionTexts.toggleOtherContent()
                buttonResId = R.string.go_adjust
            }
        }

        showHomeMsgCard(
                permission, title, content,
                PermissionStrings.getString(buttonResId),
                PageJumpService.getInstance().getPagePath("loc_toggle_page"))
    }

    /**
     * Dialog counterpart of the toggle error card, with the same choice of texts and button label
     * by toggle state.
     */
    private fun performShowToggleErrorDialog(activity: FragmentActivity, permission: Permission, @PermissionToggleState.Type toggleState: Int, callback: PermissionServiceProvider.RequestCallback?) {
        val title: String
        val content: String
        val buttonResId: Int

        when (toggleState) {
            0 -> {
                title = PermissionTexts.dialogOpenTitle()
                content = PermissionTexts.dialogOpenContent()
                buttonResId = R.string.go_open
            }
            1 -> {
                title = PermissionTexts.dialogAdjustTitle()
                content = PermissionTexts.dialogAdjustContent()
                buttonResId = R.string.go_adjust
            }
            else -> {
                title = PermissionTexts.dialogOtherTitle()
                content = PermissionTexts.dialogOtherContent()
                buttonResId = R.string.go_adjust
            }
        }

        clearDialog(permission)
        val dialog = showDialog(activity, title, content,
                PermissionStrings.getString(R.string.cancel), CancelRunnable(callback, permission),
                PermissionStrings.getString(buttonResId), Runnable {
            // The positive button hands off to ToggleSettingsManager. The Runnable passed along
            // shows the tips dialog for the same toggle state, using the captured activity and
            // permission.
            ToggleSettingsManager.getInstance().openToggle(activity,
                    Runnable { showOpenTogglePageFailTipsDialog(activity, toggleState, permission) })
        })
        if (dialog != null) {
            _dialogs[permission.type] = WeakReference(dialog)
        }
    }

    /**
     * Builds a single-button notice: the message goes in the title slot, with no content, no
     * negative button and no click action for i_know. State 1 picks the GPS-only text, 2 the
     * power-saving text, and 0 or any other value the general location text.
     */
    private fun showOpenTogglePageFailTipsDialog(activity: FragmentActivity, @PermissionToggleState.Type toggleState: Int, permission: Permission) {
        // Resolves to the private overload below, so this notice dismisses and replaces whatever
        // dialog is recorded for the permission's type.
        showDialog(permission, activity, when (toggleState) {
            1 ->
                PermissionStrings.getString(R.string.txt_dialog_gps_only_error_msg)
            2 ->
                PermissionStrings.getString(R.string.txt_dialog_power_save_mode_error_msg)
            else ->
                PermissionStrings.getString(R.string.txt_dialog_gps_error_msg)
        }, null, PermissionStrings.getString(R.string.i_know), null, null, null)
    }

    /**
     * The card key is prefix + type + suffix; for example, a type 2 permission gives prefix, then
     * "2", then suffix. hideHomeMsgCard builds the same key, so a card is only hidden by a
     * permission with the same three values.
     */
    private fun showHomeMsgCard(permission: Permission, title: String, content: String, button: String, buttonClick: String) {
        HomeMsgCardManager.getInstance().showCard(
                permission.prefix + permission.type + permission.suffix,
                1, 201, title, content, "kfdriver_location_permission_home_msg", button, buttonClick, true
        )
    }

    private fun hideHomeMsgCard(permission: Permission) {
        val key = permission.prefix + permission.type + permission.suffix

        HomeMsgCardManager.getInstance().hideCard(
                key,
                1, 201, key
        )
    }


    /**
     * Unlike the base showDialog, this overload clears the old dialog and records the new one
     * under permission.type itself, so callers need no extra bookkeeping.
     */
    private fun showDialog(permission: Permission, activity: FragmentActivity,
                           title: String? = null, content: String? = null, negativeBtn: String? = null,
                           negativeClick: Runnable? = null, positiveBtn: String? = null,
                           positiveClick: Runnable? = null,
                           pageShowEvent: DialogServiceProvider.DialogInfo.TrackEvent? = null): DialogFragment? {
        clearDialog(permission)
        val dialog = super.showDialog(activity, title, content, negativeBtn, negativeClick, positiveBtn, positiveClick, pageShowEvent)
        if (dialog != null) {
            _dialogs[permission.type] = WeakReference(dialog)
        }
        return dialog
    }

    /**
     * The check is submitted to ThreadPool and this method returns at once; the result arrives
     * only through callback.
     */
    private fun checkSwitchState(permission: Permission, callback: SwitchStateCheckCallback) {
        ThreadPool.execute(HundredfiftysevenngomqtzdoClosure2(callback, permission))
    }

    /**
     * Removes the entry before dismissing, so a type whose dialog was already collected (get()
     * returns null) is still cleared, and a dialog is never dismissed twice through this map.
     */
    private fun clearDialog(permission: Permission) {
        val wrd = _dialogs[permission.type]
        if (wrd != null) {
            _dialogs.remove(permission.type)
            wrd.get()?.dismissAllowingStateLoss()
        }
    }

    /**
     * Each of these getters builds a new Permission object on every call rather than returning a
     * shared one.
     */
    override fun getOnOrderServing(): Permission {
        return OrderServingPermission()
    }

    override fun getOnHomePageShow(): Permission {
        return HomePageShowPermission()
    }

    override fun getOnStartOff(): Permission {
        return StartOffPermission()
    }

    override fun getOnJsCall(): Permission {
        return LocationPermissionGetOnJsCall1()
    }

    override fun getOnClickModeSettings(): Permission {
        return ClickModeSettingsPermission()
    }
}
