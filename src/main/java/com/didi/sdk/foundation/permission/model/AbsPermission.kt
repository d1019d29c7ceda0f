/*
 * Shared dialog and settings-page handling for permission requests. Subclasses implement the three
 * abstract hooks, and every concrete helper builds the same PermissionDialogFragment through
 * showDialog. Only the request description dialog is remembered, weakly, so that
 * finishPermissionRequest can dismiss it. The other dialogs are returned to the caller or dropped.
 * The settings-page path logs through PermissionTracker and then reports the permission to the
 * callback as denied.
 */
package com.didi.sdk.foundation.permission.model

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.business.api.TrackService
import java.lang.ref.WeakReference

/**
 * Base of the permission checkers: what to show while a permission is requested, and after it was granted or
 * denied (dialogs, the app's settings page).
 */
abstract class AbsPermission {
    /**
     * Weak, so this object does not keep a dismissed fragment alive. It is null when no
     * description dialog is up or when showDialog refused to show one.
     */
    private var descDialog: WeakReference<DialogFragment>? = null

    abstract fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission)

    abstract fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
                                         permission: PermissionServiceProvider.Permission)

    abstract fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
                                        permission: PermissionServiceProvider.Permission)

    /** Shows why the permission is asked while the system prompt is up; [finishPermissionRequest] takes it away. */
    fun showPermissionRequestDesc(activity: FragmentActivity, title: String, content: String) {
        // A new description replaces the reference, so finishPermissionRequest no longer dismisses
        // an earlier description dialog.
        descDialog = showDialog(activity, title, content)?.let { WeakReference(it) }
    }

    /**
     * Same as showPermissionRequestDesc. It overloads the abstract hook by taking plain title and
     * content strings instead of a Permission.
     */
    fun performShowPermissionRequestDesc(activity: FragmentActivity, title: String, content: String) =
        showPermissionRequestDesc(activity, title, content)

    fun performShowPermissionRequestDesc(activity: FragmentActivity, title: String, message: String,
                                         negativeText: String?, negativeAction: Runnable?,
                                         positiveText: String?, positiveAction: Runnable?) {
        // Unlike the description dialog, this one is not remembered, so finishPermissionRequest
        // leaves it on screen.
        showDialog(activity, title, message, negativeText, negativeAction, positiveText, positiveAction)
    }

    /**
     * Returns the shown fragment, or null when the activity is finishing or has saved its state.
     */
    fun showPermissionDialog(activity: FragmentActivity, title: String, message: String, negativeText: String?,
                             negativeAction: Runnable? = null, positiveText: String? = null,
                             positiveAction: Runnable? = null): DialogFragment? =
        showDialog(activity, title, message, negativeText, negativeAction, positiveText, positiveAction)

    fun finishPermissionRequest(activity: FragmentActivity) {
        // dismissAllowingStateLoss avoids the exception that a plain dismiss throws once the
        // activity has saved its instance state.
        descDialog?.get()?.dismissAllowingStateLoss()
        descDialog = null
    }

    /** Opens the app's settings page; the request ends here without the permission. */
    fun goToSettingsPage(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                         callback: PermissionServiceProvider.RequestCallback?) {
        PermissionTracker.getInstance().openPermissionSettings(activity, permission.string)
        // The callback hears onDenied right away, because the result of the settings page is not
        // awaited here.
        callback?.onDenied(permission)
    }

    /**
     * goOpenPermission, openPermission and openPermissionSetting each only forward to
     * goToSettingsPage.
     */
    fun goOpenPermission(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                         callback: PermissionServiceProvider.RequestCallback?) = goToSettingsPage(activity, permission, callback)

    fun openPermission(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                       callback: PermissionServiceProvider.RequestCallback?) = goToSettingsPage(activity, permission, callback)

    fun openPermissionSetting(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                              callback: PermissionServiceProvider.RequestCallback?) = goToSettingsPage(activity, permission, callback)

    fun showDialog(activity: FragmentActivity, title: String? = null, content: String? = null,
                   negativeBtn: String? = null, negativeClick: Runnable? = null,
                   positiveBtn: String? = null, positiveClick: Runnable? = null,
                   pageShowEvent: DialogServiceProvider.DialogInfo.TrackEvent? = null): DialogFragment? {
        val manager = activity.supportFragmentManager
        // Showing a fragment after the state is saved throws, so in that case, or while the
        // activity is finishing, nothing is shown and null comes back.
        if (activity.isFinishing || manager.isStateSaved) {
            return null
        }
        val dialog = PermissionDialogFragment()
        dialog.title = title
        dialog.content = content
        dialog.negativeBtn = negativeBtn
        dialog.negativeClick = negativeClick
        dialog.positiveBtn = positiveBtn
        dialog.positiveClick = positiveClick
        // Every dialog is added under the same tag, permission_dialog, whichever helper shows it.
        dialog.show(manager, "permission_dialog")
        if (pageShowEvent != null) {
            // The show event is tracked only when one is given, with an empty map when it has no
            // params.
            TrackService.getInstance().trackEvent(pageShowEvent.id, pageShowEvent.params ?: emptyMap<String, Any>())
        }
        return dialog
    }

    /**
     * Its fields are set by showDialog before show and read when the dialog is built.
     */
    class PermissionDialogFragment : DialogFragment() {
        var title: String? = null
        var content: String? = null
        var negativeBtn: String? = null
        var negativeClick: Runnable? = null
        var positiveBtn: String? = null
        var positiveClick: Runnable? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(requireActivity()).setTitle(title).setMessage(content)
            // A null button text leaves that button out. A text with a null action gives a button
            // that only closes the dialog.
            if (negativeBtn != null) {
                builder.setNegativeButton(negativeBtn) { _, _ -> negativeClick?.run() }
            }
            if (positiveBtn != null) {
                builder.setPositiveButton(positiveBtn) { _, _ -> positiveClick?.run() }
            }
            return builder.create()
        }
    }
}
