/*
 * Receives payment push payloads, builds a paid home message from each and dispatches it.
 * onReceive drops a null payload, then the message service's isNewVersion flag picks a path. The
 * old path builds a PaidHomeMsg for HHHomeMsgCenter, and the new path builds a
 * NewVersionPaidHomeMsg for HomeMsgDispatcher. Both paths turn the JSON back into a string before
 * parsing and report parse exceptions through ErrorLogger.
 */
package com.peltelin.driver.msg_new.push

import com.didi.sdk.business.api.ErrorLogger
import com.didi.sdk.business.core.home.msg.HHHomeMsgCenter
import com.didi.sdk.business.core.msg.api.MsgBusinessService
import com.didi.sdk.business.core.msg.dispatch.HomeMsgDispatcher
import com.didi.sdk.foundation.push.didi.listener.HhPayDiPushListener
import com.peltelin.driver.msg.model.PaidHomeMsg
import com.peltelin.driver.msg_new.model.NewVersionPaidHomeMsg

import org.json.JSONObject

class PayMsgDiPushListener : HhPayDiPushListener() {

    override fun onReceive(jsonObject: JSONObject?) {
        // A null payload is ignored without any error report.
        jsonObject ?: return
        val msgService = MsgBusinessService.getInstance()
        // The message service decides which paid message model is in use
        if (msgService.isNewVersion) {
            newVersion(jsonObject)
        } else {
            oldVersion(jsonObject)
        }
    }

    private fun oldVersion(jsonObject: JSONObject) {
        var paidHomeMsg: PaidHomeMsg? = null
        try {
            paidHomeMsg = PaidHomeMsg.fromJson(jsonObject.toString())
        } catch (e: Exception) {
            ErrorLogger.getInstance().reportError("Failed to parse PaidBroadcastCardEntity.", e)
        }
        // A thrown parse error leaves paidHomeMsg null, so a bad payload is logged once and never
        // dispatched.
        if (paidHomeMsg != null) HHHomeMsgCenter.dispatch(paidHomeMsg)
    }

    private fun newVersion(jsonObject: JSONObject) {
        var paidHomeMsg: NewVersionPaidHomeMsg? = null
        try {
            paidHomeMsg = NewVersionPaidHomeMsg.parse(jsonObject.toString())
        } catch (e: Exception) {
            ErrorLogger.getInstance().reportError("Failed to parse PaidBroadcastCardEntity.", e)
        }
        if (paidHomeMsg != null) HomeMsgDispatcher.dispatch(paidHomeMsg)
    }
}
