/*
 * One serializable object holding everything the home page shows. Gson maps the "header" object,
 * whose card list sits under "jingang", and the "serv_info" title and link. Every field is
 * nullable, so any part left absent simply stays null.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.business.core.home.model.ListenAssistant
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.home.component.mainview.widgets.header.CardInfo
import java.io.Serializable

class HomePageInfo : Serializable {

    /** 横幅卡片：轮播的横幅 */
    class BannerInfo : Serializable {
        /**
         * Banners reuse the reward model's item type, so both sources feed the same banner view
         * data.
         */
        @SerializedName("list")
        var list: MutableList<HomeRewardInfo.Banner.Item>? = null
    }

    /** 平台规则卡片 */
    class ServInfo : Serializable {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("url")
        var url: String? = null
    }

    @SerializedName("header")
    var headerInfo: HeaderInfo? = null

    @SerializedName("serv_info")
    var servInfo: ServInfo? = null

    /** The home cards (dGetHomeCard), the activity notice and listen assistant (dGetActivityInfo), the rewards (dGetIndexActs). */
    var cards: List<HHHomeMsg>? = null
    var notice: HHHomeMsg? = null
    var assistant: ListenAssistant.AssistantInfo? = null
    var reward: HomeRewardInfo.Data? = null

    class HeaderInfo : Serializable {
        @SerializedName("jingang")
        var jinGangCards: List<CardInfo>? = null
    }
}
