/*
 * Handles the result of the banner info request. On success it passes the received banners to
 * HomeBanner to show them. On error it hides an existing banner popup if the top activity is
 * MainActivity, then tracks errors other than the network one.
 */
package com.peltelin.driver.home.banner

import android.app.Activity
import com.didi.sdk.business.api.ActivityApi
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.ResourceUtils
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.splash.model.BannerResponse
import com.peltelin.driver.util.TrackUtil

class RequestBannerInfoCallback : NetRequestCallback<ArrayList<BannerResponse.Data>?> {

    override fun onReceiveResponse(requestId: String?, response: ArrayList<BannerResponse.Data>?) {
        // A locked banner, a null response or an invalid current activity each leave the banners
        // untouched.
        if (!HomeBanner.isBannerLocked && response != null && ActivityApi.getInstance()
                .isActivityValid(BaseRawActivity.getCurrentContext() as Activity?)) {
            HomeBanner.isBannerLocked = false
            HomeBanner.showBanners(response)
        }
    }

    override fun onReceiveError(requestId: String?, response: BaseNetResponse) {
        if (!HomeBanner.isBannerLocked && HomeBanner.bannerPopup != null) {
            val activity = BaseRawActivity.getTopActivity()
            if (activity is MainActivity) {
                HomeBanner.bannerPopup!!.hide()
            }
        }

        val errMsg = response.errmsg
        // Network errors are not reported
        if (ResourceUtils.getString(R.string.hh_main_driver_sdk_local_err_network) != errMsg) {
            TrackUtil.trackEvent("d_swan_popup", 2, null)
        }

    }
}
