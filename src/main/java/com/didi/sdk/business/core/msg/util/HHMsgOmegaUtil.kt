/*
 * Reports switching to a messages-only list as a tracking event, with optional page and statistics
 * fields.
 */
package com.didi.sdk.business.core.msg.util

import com.didi.sdk.business.api.OmegaServiceProvider
import java.util.HashMap

object HHMsgOmegaUtil {

    /**
     * Prefix for event ids, so the event sent is hh_msg_item_sw.
     */
    private var EVENT_ID_PREFIX = "hh_"

    /**
     * 切换仅显示消息条目
     *
     * param = {
     *"page": //页面标识
     *"statistics_content":
     *        }
     */
    @JvmStatic
    fun sendMsgItemSwitchEvent(page: String?, statisticsContent: String?) {
        val map: MutableMap<String, String> = HashMap()
        // Null arguments are simply left out of the map.
        if (page != null) {
            map["page"] = page
        }
        if (statisticsContent != null) {
            map["statistics_content"] = statisticsContent
        }


        OmegaServiceProvider.getService().trackEvent("${EVENT_ID_PREFIX}msg_item_sw", map)
    }

}
