/*
 * Handles registration-result pushes. A non-null payload is turned back into JSON text and parsed
 * into either RegisterResultHomeMsg or NewVersionRegisterResultHomeMsg, chosen by the message
 * service's version flag, and the result is dispatched to HomeMsgDispatcher or MsgCenter
 * respectively.
 */
package com.peltelin.driver.msg_new.push

import com.didi.sdk.business.api.DriverLogger
import com.didi.sdk.business.core.home.msg.HomeMsgDispatcher
import com.didi.sdk.business.core.msg.center.MsgCenter
import com.didi.sdk.business.core.msg.api.MsgBusinessService
import com.didi.sdk.foundation.push.didi.listener.HhRegisterResultDiPushListener

import org.json.JSONObject

class RegisterResultDiPushListener : HhRegisterResultDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        // Stopping here means both version paths receive a real JSON object, even though their
        // parameters are nullable.
        if (data == null) {
            return
        }

        if (MsgBusinessService.getInstance().isNewVersion) {
            newVersion(data)
        } else {
            oldVersion(data)
        }
    }

    private fun oldVersion(data: JSONObject?) {
        var registerResultHomeMsg: com.peltelin.driver.msg.model.RegisterResultHomeMsg? = null
        try {
            // Any exception from parsing is caught and logged, which leaves the message null so
            // the dispatch below is skipped.
            registerResultHomeMsg = com.peltelin.driver.msg.model.RegisterResultHomeMsg.fromJson(data.toString())
        } catch (e: Exception) {
            DriverLogger.getInstance().error("Failed to parse RegisterBroadcastCardEntity.", e)
        }

        registerResultHomeMsg?.let {
            HomeMsgDispatcher.dispatch(it)
        }
    }

    private fun newVersion(data: JSONObject?) {
        var registerResultHomeMsg: com.peltelin.driver.msg_new.model.NewVersionRegisterResultHomeMsg? = null
        try {
            registerResultHomeMsg = com.peltelin.driver.msg_new.model.NewVersionRegisterResultHomeMsg.parse(data.toString())
        } catch (e: Exception) {
            DriverLogger.getInstance().error("Failed to parse RegisterBroadcastCardEntity.", e)
        }

        registerResultHomeMsg?.let {
            MsgCenter.dispatch(it)
        }
    }
}
