/*
 * Sends analytics events for the screenshot share panel to the Omega tracking service. Each method
 * sends one fixed event name with a map that carries the page under the key "page", and a null
 * page is still put in the map.
 */
package com.didi.sdk.foundation.share

import com.didi.sdk.business.api.OmegaServiceApi

class ShareOmegaUtil {

    companion object {
        @JvmStatic
        fun onScreenshotShareCancel(page: String?) {
            val map = HashMap<String, Any?>()
            map["page"] = page
            OmegaServiceApi.getInstance().trackEvent("kf_screenshot_share_cancel_ck", map)
        }

        @JvmStatic
        fun onScreenshotShareWechat(page: String?) {
            val map = HashMap<String, Any?>()
            map["page"] = page
            OmegaServiceApi.getInstance().trackEvent("kf_screenshot_share_wechat_ck", map)
        }

        @JvmStatic
        fun onScreenshotShareMoment(page: String?) {
            val map = HashMap<String, Any?>()
            map["page"] = page
            OmegaServiceApi.getInstance().trackEvent("kf_screenshot_share_moment_ck", map)
        }

        @JvmStatic
        fun onScreenshotShareCard(page: String?) {
            val map = HashMap<String, Any?>()
            map["page"] = page
            // Unlike the other three event names, which end in _ck, this one ends in _sw.
            OmegaServiceApi.getInstance().trackEvent("kf_screenshot_share_card_sw", map)
        }
    }
}
