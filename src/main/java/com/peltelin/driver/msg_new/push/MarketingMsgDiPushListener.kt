/*
 * Receives marketing push payloads, turns the JSON into text and routes it by the message
 * service's version flag. The new path parses a HomeMsg with Gson and dispatches it to MsgCenter,
 * and the old path parses an HHHomeMsg and dispatches it to HomeMsgDispatcher. Both parsers stamp
 * the current driver uid on the result and return null on malformed JSON, so nothing is dispatched
 * in that case.
 */
package com.peltelin.driver.msg_new.push

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverLogger
import com.didi.sdk.business.core.home.msg.HomeMsgDispatcher
import com.didi.sdk.business.core.msg.api.MsgBusinessService
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.center.MsgCenter
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import org.json.JSONObject

class MarketingMsgDiPushListener : HhMarketingMsgDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        // A null payload ends handling before any parsing or dispatch.
        val dataObj: String = data?.toString() ?: return

        if (MsgBusinessService.getInstance().isNewVersion) {
            val homeMsg: HomeMsg? = newVersionParse(dataObj)
            homeMsg?.let {
                MsgCenter.dispatch(it)
            }
        } else {
            val hhHomeMsg: com.didi.sdk.business.core.home.msg.HHHomeMsg? = oldVersionParse(dataObj)
            hhHomeMsg?.let {
                HomeMsgDispatcher.dispatch(it)
            }
        }
    }

    private fun oldVersionParse(dataObj: String?): com.didi.sdk.business.core.home.msg.HHHomeMsg? {
        var hhHomeMsg: com.didi.sdk.business.core.home.msg.HHHomeMsg? = null
        try {
            val gson = Gson()
            // Only JsonSyntaxException is caught, and after logging it the method continues with a
            // null message.
            hhHomeMsg = gson.fromJson(
                dataObj,
                com.didi.sdk.business.core.home.msg.HHHomeMsg::class.java
            )
        } catch (e: JsonSyntaxException) {
            DriverLogger.getInstance().error("HomeMsg", "Failed to parse data. ", e)
        }
        // The uid comes from the logged-in driver rather than the payload and overwrites any
        // parsed value.
        hhHomeMsg?.mUid = DriverInfoService.getInstance().uid
        return hhHomeMsg
    }

    private fun newVersionParse(dataObj: String?): HomeMsg? {
        var hhHomeMsg: HomeMsg? = null
        try {
            val gson = Gson()
            hhHomeMsg = gson.fromJson(
                dataObj,
                HomeMsg::class.java
            )
        } catch (e: JsonSyntaxException) {
            DriverLogger.getInstance().error("HomeMsg", "Failed to parse data. ", e)
        }
        hhHomeMsg?.mUid = DriverInfoService.getInstance().uid
        return hhHomeMsg
    }
}
