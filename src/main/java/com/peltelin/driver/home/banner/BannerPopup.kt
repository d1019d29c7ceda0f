package com.peltelin.driver.home.banner

import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.home.banner.internal.PopupDialogFragment
import com.peltelin.driver.splash.model.BannerResponse

/** One popup of banners shown by [HomeBanner]. */
class BannerPopup(private val banners: ArrayList<BannerResponse.Data>) {

    fun show(activity: FragmentActivity) {
        val dialog = PopupDialogFragment.newInstance(banners)
        dialog.setOnDismissListener(PerformShowDismissListener())
        HomeBanner.popupDialog = dialog
        dialog.show(activity.supportFragmentManager, "PopupFragment")
    }

    /** Hides the popup window without closing it. */
    fun hide() {
        HomeBanner.popupDialog?.dialog?.hide()
    }

    /** The popup is over: another one may show. */
    fun close() {
        if (HomeBanner.bannerPopup === this) {
            HomeBanner.bannerPopup = null
        }
    }
}
