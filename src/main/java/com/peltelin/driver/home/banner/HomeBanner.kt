package com.peltelin.driver.home.banner

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.home.banner.internal.PopupDialogFragment
import com.peltelin.driver.splash.model.BannerResponse

/** The home popup banners: asked from the server, at most one popup at a time, over the activity on top. */
object HomeBanner {

    var bannerPopup: BannerPopup? = null
    var popupDialog: PopupDialogFragment? = null
    var isBannerLocked = false

    /** The popup resource of the home activities API (dGetIndexActs). */
    const val RESOURCE_POPUP = "d_swan_popup"

    /** Asks the server for the popup banners; [RequestBannerInfoCallback] gets their list or the error. */
    fun requestBanners() {
        val callback = RequestBannerInfoCallback()
        val request = NetRequest.Builder().path("dGetIndexActs/index").param("resource_name", RESOURCE_POPUP).build()
        NetManager.getInstance().execute(request, object : NetRequestCallback<BannerResponse> {
            override fun onReceiveResponse(id: String?, value: BannerResponse?) {
                if (value != null && value.errno == 0) callback.onReceiveResponse(id, value.data)
                else callback.onReceiveError(id, value ?: BaseNetResponse(-1, null))
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse) {
                callback.onReceiveError(id, response)
            }
        })
    }

    fun showBanners(banners: ArrayList<BannerResponse.Data>) {
        val activity = ContextProviderService.getInstance().getTopFragmentActivity() ?: return
        if (banners.isEmpty() || popupDialog != null) return
        bannerPopup = BannerPopup(banners).also { it.show(activity) }
    }
}
