/*
 * Closes the shared banner popup and drops the stored dialog reference when the popup dialog is
 * dismissed.
 */
package com.peltelin.driver.home.banner

import com.peltelin.driver.home.banner.internal.PopupDialogFragment

class PerformShowDismissListener : PopupDialogFragment.OnDismissListener {
    override fun onDismiss() {
        HomeBanner.bannerPopup?.close()
        HomeBanner.popupDialog = null
    }
}
