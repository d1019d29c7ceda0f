/*
 * Defines integer view-type codes for home list items, a runtime-retained annotation that groups
 * them, and an item contract pairing one of those codes with an untyped payload.
 */
package com.didi.sdk.business.core.home.api

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class HomeItemViewType {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ItemViewType {
        /**
         * Codes are not contiguous (1, 2 and 4 are unused), so any code mapping them to array
         * slots cannot assume a dense range.
         */
        companion object {
            const val JIN_GANG_WEI = 0
            const val TYPE_HEADER = 3 //Top顶部模块view,顶部Header信息
            const val TYPE_HOME_CARD = 5 //首页底部卡片
            const val TYPE_LOC = 6
            const val TYPE_MESSAGE_CARD_WEAK = 7 //弱提醒类型消息卡片
            const val TYPE_MSG_CARD_NORMAL = 8 //常规消息卡片
            const val TYPE_MSG_CARD_SERVE_NOTICE = 9 //运营通知消息卡片
            const val TYPE_MSG_CARD_WITH_PICTURE = 10 //带图片全屏消息卡片
            const val TYPE_PLATFORM_RULES = 11 //平台规则
            const val TYPE_REWARD_CARD = 12//积分卡片View
            const val TYPE_REWARD_BANNER_CARD = 14//横幅卡片View
            const val TYPE_REWARD_LIST_HEADER = 16//列表头部
            const val TYPE_REWARD_LIST_GROUP_TITLE = 20//列表分组标题
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 21//网页容器类型
        }

    }


    interface ItemData {
        /**
         * The annotation is placed on the getter, but nothing here checks that the returned Int is
         * one of the listed codes.
         */
        @get:ItemViewType
        val type: Int
        val data: Any?
    }


}
