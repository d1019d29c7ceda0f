/*
 * Always unwraps the PushMsg of app push messages, keeping those whose type equals the subclass's
 * data type, and parses the payload as JSON.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import org.json.JSONObject

/**
 * Listener of one app push data type whose payload is JSON.
 */
abstract class HhAbsNormalDiPushListener : DiPushListener {

    abstract fun getHhPushDataType(): Int

    abstract fun onReceive(data: JSONObject?)

    override fun onReceive(msgType: Int, data: ByteArray) {
        val payload = DiPushListener.payloadOf(msgType, data, MsgType.kMsgTypeAppPushMessageReq.value, getHhPushDataType()) ?: return
        // An empty or non-JSON payload makes JSONObject throw JSONException here, uncaught.
        onReceive(JSONObject(String(payload, Charsets.UTF_8)))
    }
}
