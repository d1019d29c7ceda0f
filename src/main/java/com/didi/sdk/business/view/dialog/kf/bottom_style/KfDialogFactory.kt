/*
 * Wraps each DialogInfo in a bottom-style KfDialogFragment through the shared DialogFactory
 * interface.
 */
package com.didi.sdk.business.view.dialog.kf.bottom_style

import com.didi.sdk.business.api.DialogServiceProvider

class KfDialogFactory : DialogServiceProvider.DialogFactory {

    override fun create(dialogInfo: DialogServiceProvider.DialogInfo): KfDialogFragment {
        return KfDialogFragment(dialogInfo)
    }
}
