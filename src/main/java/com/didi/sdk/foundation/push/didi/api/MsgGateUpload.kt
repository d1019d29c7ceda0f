/*
 * Listens for app push message requests and reports the id of each received message to a
 * monitoring endpoint. generateKey registers the listener under the request message type.
 * onReceive checks that type again and decodes the raw bytes as a PushMsg with one shared, lazily
 * created Wire instance. When a p_id is present, uploadPushId sends a GET carrying that id, a
 * fixed state code and the push client's token, with no callback.
 */
package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.push.PushConfig
import com.didi.sdk.foundation.push.PushParams
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

@ServiceProvider(PushReceiveListener::class)
class MsgGateUpload : PushKey, PushReceiveListener<ByteArrayPushResponse> {

    override fun generateKey(): Long {
        return PushKey.Creator.createPushMsgKey(MsgType.kMsgTypeAppPushMessageReq.value).generateKey()
    }

    override fun onReceive(response: ByteArrayPushResponse) {
        if (response.msgType == MsgType.kMsgTypeAppPushMessageReq.value) {
            // Any decode failure yields null, so a malformed payload is dropped without an upload.
            val pushMsg: PushMsg? = try {
                sWire.parseFrom(response.originData, PushMsg::class.java)
            } catch (e: Throwable) {
                null
            }
            // Only messages that carry a p_id are reported, and the id is sent in its string form.
            pushMsg?.p_id?.let {
                uploadPushId(pushMsg.p_id.toString())
            }
        }
    }

    private fun uploadPushId(pid: String) {
        val engine = NetEngine.getInstance()
        engine.execute<Any>(
            NetRequest.Builder()
                .method(NetRequestType.GET)
                .host(NetEngine.resolveHost(PushConfig.host))
                .path("/server/msgmonitor/update")
                .params(
                    PushParams.fromMap(
                        hashMapOf(
                            "p_id" to pid,
                            "state" to MSG_ARRIVED_PASS,
                            "token" to PushClient.getClient().option.token
                        )
                    )
                )
                .build(), null
        )
    }

    companion object {
        /**
         * Value sent as the state parameter of every upload request.
         */
        private const val MSG_ARRIVED_PASS = 3

        private val sWire: Wire by lazy { Wire() }
    }
}
