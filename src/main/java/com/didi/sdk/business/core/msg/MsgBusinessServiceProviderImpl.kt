/*
 * Implements the message-center service provider, which the ServiceProvider annotation registers
 * for MsgBusinessServiceProvider lookups. initialize must run first. It copies the version flag,
 * business function, message data and card factory from a MsgCenterConfig into fields that the
 * getters later return, and it installs the tracker delegate. Tab caching and push listener
 * registration keep no state here and are forwarded to the CacheManager and DmcDiPushManager
 * singletons.
 */
package com.didi.sdk.business.core.msg

import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.DmcDiPushManager
import com.didi.sdk.business.core.msg.api.MsgBusinessServiceProvider
import com.didi.sdk.business.core.msg.api.config.CacheManager
import com.didi.sdk.business.core.msg.api.config.IBusinessFunction
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.IMsgData
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.config.MsgTracker
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(MsgBusinessServiceProvider::class)
class MsgBusinessServiceProviderImpl :MsgBusinessServiceProvider{
    private var newVersionFlag:Boolean? = null
    private var isAccessible:Boolean? = null
    private var isOnline:Boolean? = null
    private var businessFunction:IBusinessFunction? = null
    private var msgData:IMsgData? = null
    private var cardFactory:ICardFactory? = null

    /**
     * Each call overwrites every stored field, so a later call replaces the earlier config,
     * including with nulls.
     */
    override fun initialize(config: MsgCenterConfig) {
        newVersionFlag = config.isNewVersion
        businessFunction = config.businessFunction
        msgData = config.msgData
        cardFactory = config.cardFactory
        MsgTracker.setDelegate(config.tracker)
    }

    override fun isNewVersion(): Boolean {
        // A null flag counts as the old version; it is null when the config left it unset or
        // before initialize runs.
        return newVersionFlag ?: false
    }

    override fun getBusinessFunction(): IBusinessFunction? {
        return businessFunction
    }

    override fun getMsgData(): IMsgData? {
        return msgData
    }

    override fun getCardFactory(): ICardFactory? {
        return cardFactory
    }

    override fun setTabCache(tabs: MutableList<PagerInfo.Tab>?) {
        CacheManager.getInstance().setTabCache(tabs)
    }

    override fun getTabCache(): MutableList<PagerInfo.Tab> {
        return CacheManager.getInstance().tabCache
    }

    override fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DmcDiPushManager.getInstance().register(listener)
    }

    override fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DmcDiPushManager.getInstance().unregister(listener)
    }

    override fun isNewVersionApollo(): Boolean {
        // Reads the remote toggle rather than the config flag. A missing toggle counts as
        // disabled, so this returns true only when the toggle exists and is enabled.
        val newVersion  = ToggleManager.getInstance().getToggle("hhdriver_swich_msgcenter_new")
        return newVersion !=null && newVersion.isEnabled
    }
}
