/*
 * Registers a factory with SmartCall, so each incoming-call reminder is built as the app's own
 * SmartCallView. The config is built anew on every init call.
 */
package com.peltelin.driver.app.third.smartcall

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.smartcall.api.config.ICallIngInterface
import com.didi.sdk.business.core.smartcall.api.config.ICreateSmartCallView
import com.didi.sdk.business.core.smartcall.api.config.SmartCall
import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.peltelin.driver.smartcall.SmartCallView

/**
 * 安全呼叫（来电提醒）初始化：来电提醒出现在当前页面上
 */
object SmartCallInitHelper {

    @JvmStatic
    fun init() {
        SmartCall.initialize(SmartCallConfig.build {
            createSmartCallView(object : ICreateSmartCallView {
                // The entity is not read here. The view is built on the current activity when
                // there is one, else on the app context.
                override fun createSmartCallView(securityCallEntity: SecurityCallEntity): ICallIngInterface =
                    SmartCallView(ContextProviderService.getInstance().currentActivity ?: ContextProviderService.getInstance().appContext)
            })
        })
    }
}
