package com.didi.sdk.business.api.message

import com.didi.sdk.business.api.message.model.PushMessage
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.google.gson.Gson

/** Registers a [MessageListener] for the DMC pushes of its types: their body, read as [type], goes to it. */
class MessageDmcListener<T>(private val listener: MessageListener<T>, private val type: Class<T>) : DmcDiPushListener<Any> {

    override fun getTargetMsgTypes(): IntArray? = listener.messageTypes

    override fun onReceived(dmcMsg: DmcMsg<Any>) {
        val gson = Gson()
        listener.onReceive(PushMessage(gson.fromJson(gson.toJsonTree(dmcMsg.data), type)))
    }
}
