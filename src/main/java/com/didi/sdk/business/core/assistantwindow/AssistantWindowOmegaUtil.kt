/*
 * Reports the dock events hh_dri_dock_sw and hh_dri_dock_ck to OmegaTracker, each with the page
 * and dock status as attributes. @JvmStatic lets Java call both without going through Companion.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.OmegaTracker
import kotlin.jvm.JvmStatic

class AssistantWindowOmegaUtil {

    companion object {
        @JvmStatic
        fun hh_dri_dock_sw(page: String, dock_status:String) {
            OmegaTracker.getInstance().trackEvent("hh_dri_dock_sw", mapOf("page" to page, "dock_status" to dock_status));
        }

        @JvmStatic
        fun hh_dri_dock_ck(page: String, dock_status:String) {
            OmegaTracker.getInstance().trackEvent("hh_dri_dock_ck", mapOf("page" to page, "dock_status" to dock_status));
        }
    }

}
