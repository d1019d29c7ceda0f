package com.peltelin.driver.home.banner

import com.didi.sdk.business.api.ContextProviderService
import com.peltelin.driver.home.banner.internal.PopupDialogFragment
import com.peltelin.driver.splash.model.BannerResponse

/** The home popup banners: at most one popup at a time, over the activity on top. */
object HomeBanner {

    var bannerPopup: BannerPopup? = null
    var popupDialog: PopupDialogFragment? = null
    var isBannerLocked = false

    fun showBanners(banners: ArrayList<BannerResponse.Data>) {
        val activity = ContextProviderService.getInstance().getTopFragmentActivity() ?: return
        if (banners.isEmpty() || popupDialog != null) return
        bannerPopup = BannerPopup(banners).also { it.show(activity) }
    }
}
