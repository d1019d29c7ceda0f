/*
 * Gson response for the listen-assistant card: data holds the title, content and top tip that
 * HomeV2ListenAssistantCardView.refresh shows. A null data hides that card.
 */
package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 听单助手（dGetActivityInfo）的返回：首页底部听单卡片的内容
 */
class ListenAssistant : BaseNetResponse() {

    @SerializedName("data")
    var data: AssistantInfo? = null

    /** 听单卡片：标题、说明和顶部提示 */
    class AssistantInfo {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("content")
        var content: String? = null

        @SerializedName("top_tips")
        var topTips: String? = null
    }

    /** 司机特性开关的状态，更新时整体上报 */
    class ButtonStatusInfo {
        /**
         * A missing status key leaves 0.
         */
        @SerializedName("status")
        var status: Int = 0
    }
}
