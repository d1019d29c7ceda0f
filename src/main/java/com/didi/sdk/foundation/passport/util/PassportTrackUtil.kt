/*
 * Reports logout analytics through the shared TrackService singleton: one keyed event carrying the
 * scene code and optional params, and one simple success event.
 */
package com.didi.sdk.foundation.passport.util

import com.didi.sdk.business.api.TrackService

class PassportTrackUtil {
    companion object {
        /**
         * 上报登出事件
         *@param scene 登出场景
         */
        @JvmStatic
        fun trackLogoutEvent(scene: Int, params: String? = null) {
            // When params is omitted, the map still carries the "params" key with a null value.
            TrackService.getInstance().trackEvent("tech_kickoff_report", mapOf(
                "scene" to scene,
                "params" to params
            ))
        }

        /**
         * 上报登出成功事件
         */
        @JvmStatic
        fun trackLogoutSucceedEvent() {
            TrackService.getInstance().trackSimpleEvent("hh_driver_login_en")
        }
    }
}
