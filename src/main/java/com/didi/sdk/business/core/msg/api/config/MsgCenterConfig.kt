/*
 * Holds the options a host passes to the message-center provider's initialize, and offers both a
 * Kotlin DSL and a chainable Builder for creating it.
 */
package com.didi.sdk.business.core.msg.api.config

class MsgCenterConfig(
    val isNewVersion: Boolean?, //true为新版消息中心，false或不填则是旧版消息中心
    val businessFunction: IBusinessFunction?, //业务侧接口
    val msgData: IMsgData?, //业务侧数据信息
    val cardFactory: ICardFactory?,
    val tracker: MsgTracker.ITrackerDelegate?
) {
    companion object {
        inline fun build(block: Builder.() -> Unit): MsgCenterConfig {
            // Runs the block on a fresh Builder and then builds, as in MsgCenterConfig.build {
            // isNewVersion(true) }; any option the block never sets stays null.
            return Builder().apply(block).build()
        }
    }

    class Builder {
        private var isNewVersion: Boolean? = null
        private var businessFunction: IBusinessFunction? = null
        private var msgData: IMsgData? = null
        private var cardFactory: ICardFactory? = null
        private var tracker: MsgTracker.ITrackerDelegate? = null

        /**
         * Each setter returns the same Builder through apply, so calls can be chained.
         */
        fun isNewVersion(isNewVersion: Boolean) = apply { this.isNewVersion = isNewVersion }
        fun businessFunction(businessFunction: IBusinessFunction) = apply { this.businessFunction = businessFunction }
        fun msgData(msgData: IMsgData) = apply { this.msgData = msgData }
        fun cardFactory(cardFactory: ICardFactory) = apply { this.cardFactory = cardFactory }

        fun build(): MsgCenterConfig {
            return MsgCenterConfig(isNewVersion, businessFunction, msgData, cardFactory, tracker)
        }
    }
}
