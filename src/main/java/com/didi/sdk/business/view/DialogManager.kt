/*
 * Process-wide singleton that shows a dialog fragment on the given manager, tagged with the
 * dialog's simple class name so it can be found by that tag.
 */
package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the app's dialog fragments (tagged by class name). */
class DialogManager private constructor() {
    companion object {
        private val INSTANCE = DialogManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    fun showDialog(fragmentManager: FragmentManager, dialog: DialogFragment, priority: Int) {
        dialog.show(fragmentManager, dialog.javaClass.simpleName)
    }
}
