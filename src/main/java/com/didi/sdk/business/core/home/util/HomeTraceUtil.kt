/*
 * Sends the message guide bubble's show and click events through TrackService with empty
 * parameters.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.TrackService

/** Tracks the home page's message guide bubble. */
class HomeTraceUtil {
    companion object {
        fun traceMsgPopShow() {
            TrackService.getInstance().trackEvent("hh_home_msg_pop_sw", emptyMap<String, Any>())
        }

        fun traceMsgPopClick() {
            TrackService.getInstance().trackEvent("hh_home_msg_pop_ck", emptyMap<String, Any>())
        }
    }
}
