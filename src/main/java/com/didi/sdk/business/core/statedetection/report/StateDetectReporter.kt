package com.didi.sdk.business.core.statedetection.report

import com.didi.sdk.business.api.EventTracker

/**
 * 状态检测卡片埋点：卡片展示，以及点击了卡片上的哪个操作
 */
object StateDetectReporter {

    private const val EVENT_CARD_SHOW = "hh_state_detect_card_sw"
    private const val EVENT_CARD_CLICK = "hh_state_detect_card_ck"

    /** [blockType] 1 strong block; [cardId] the card; [action] the clicked button's text, null for a show. */
    @JvmStatic
    @JvmOverloads
    fun report(blockType: Int, cardId: Int, action: String? = null) {
        val params = mutableMapOf<String, Any>("block_type" to blockType, "card_id" to cardId)
        if (action == null) {
            EventTracker.getInstance().trackEvent(EVENT_CARD_SHOW, params)
        } else {
            params["action"] = action
            EventTracker.getInstance().trackEvent(EVENT_CARD_CLICK, params)
        }
    }
}
