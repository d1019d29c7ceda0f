/*
 * Process-wide singleton holding the security-call state: inCall plus the current reminder view,
 * whose presence defines isRunning.
 */
package com.didi.sdk.business.core.smartcall.api

import com.didi.sdk.business.core.smartcall.api.config.ICallIngInterface
import com.didi.sdk.business.core.smartcall.api.config.SmartCall
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

/**
 * 安全呼叫（来电提醒）：用 [SmartCall] 配置的视图工厂展示来电提醒
 */
object SmartCallBusinessService {

    /**
     * Lets Java callers use SmartCallBusinessService.getInstance().
     */
    @JvmStatic
    fun getInstance(): SmartCallBusinessService = this

    /** 是否在安全呼叫中 */
    var inCall: Boolean = false

    private var callingView: ICallIngInterface? = null

    /** 来电提醒是否正在展示 */
    val isRunning: Boolean
        get() = callingView != null

    /** 展示该次安全呼叫的来电提醒；没有配置提醒视图时不展示 */
    fun handleSecurityCall(entity: SecurityCallEntity) {
        // Without a view factory nothing is shown and inCall is reset; callingView is left
        // untouched.
        val factory = SmartCall.getSmartView()
        if (factory == null) {
            inCall = false
            return
        }
        callingView = factory.createSmartCallView(entity)
    }

    /** 来电提醒结束：可以接下一次安全呼叫 */
    fun finishCall() {
        // Clearing the view makes isRunning false again.
        callingView = null
        inCall = false
    }
}
