/*
 * Handles pushed security-call messages. A message with data either reports a NO_PERMISSION call
 * status when the network is down, is dropped while a call is already running, or marks the
 * service as in call and hands the entity to it.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.SmartCallBusinessService
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.tools.NetworkUtils

/**
 * @description 安全呼叫DMC推送接收
 */
class SecurityCallDmcReceiver : DmcDiPushListener<SecurityCallEntity> {

    override fun getTargetMsgTypes(): IntArray? {
        // Only this one message type reaches onReceived.
        return intArrayOf(990005)
    }

    override fun onReceived(dmcMsg: DmcMsg<SecurityCallEntity>) {
        dmcMsg.data?.let { entity ->
            if (!NetworkUtils.isNetworkAvailable()) {
                SmartCallingBiz.uploadCallStatus(entity.phoneId, entity.phoneType, CallStatus.Status.NO_PERMISSION.code, entity.oid, null)
                return
            }
            if (SmartCallBusinessService.getInstance().isRunning) {
                return
            }
            SmartCallBusinessService.getInstance().inCall = true
            SmartCallBusinessService.getInstance().handleSecurityCall(entity)
        }
    }
}
