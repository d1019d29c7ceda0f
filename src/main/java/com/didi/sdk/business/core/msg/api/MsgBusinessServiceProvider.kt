/*
 * SPI contract of the message centre, annotated so the facade can load an implementation. The app
 * configures it through initialize; the other members answer version flags, the card factory,
 * business functions, message data and a cached tab list, and add or remove push listeners.
 */
package com.didi.sdk.business.core.msg.api

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.core.msg.api.config.IBusinessFunction
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.IMsgData
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 * The message centre: configured once by the app, then asked which version runs and for the app's card factory.
 */
@ServiceProviderInterface
interface MsgBusinessServiceProvider {
    fun initialize(config: MsgCenterConfig)
    fun isNewVersion(): Boolean
    fun getBusinessFunction(): IBusinessFunction?
    fun getMsgData(): IMsgData?
    fun getCardFactory(): ICardFactory?
    fun setTabCache(tabs: MutableList<PagerInfo.Tab>?)
    /**
     * The return type is non-null, unlike setTabCache's argument, so callers always receive a
     * list.
     */
    fun getTabCache(): MutableList<PagerInfo.Tab>
    fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?)
    fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?)
    fun isNewVersionApollo(): Boolean
}
