/*
 * Routes unified-request push messages to DmcDiPushListener instances by message type. Listeners
 * found by ServiceLoader are registered at construction through ThreadHelper.runMust, and others
 * can be added or removed later. Each listener is filed under every id its getTargetMsgTypes
 * returns. onReceive reads the JSON's msg_type field and hands the JSON to every listener filed
 * under that number, each through its own Payload.
 */
package com.didi.sdk.foundation.push.didi.listener

import androidx.collection.ArrayMap
import com.didi.sdk.business.api.HHLog
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.Payload
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import com.didi.sdk.foundation.push.log.OLog
import com.didi.sdk.tools.utils.ThreadHelper
import com.didichuxing.foundation.spi.ServiceLoader
import org.json.JSONObject

/**
 * DMC 专有的 Protobuf 推送监听器。
 */
class HhDmcDiPushListenerInner : HhAbsNormalDiPushListener() {

    companion object{
        private const val TAG = "HhDmcDiPushListenerInner"
    }

    /**
     * Maps a message type id to its listeners. The set keeps a listener from being stored twice
     * under one id, and one listener may sit under several ids.
     */
    private val _listeners = ArrayMap<Int, MutableSet<DmcDiPushListener<*>>>()

    init {
        ThreadHelper.runMust {
            addInternalListeners(ServiceLoader.load(DmcDiPushListener::class.java))
        }
    }

    override fun getHhPushDataType(): Int {
        return PushMessageType.kPushMessageTypeUnifyReq.value
    }

    override fun onReceive(data: JSONObject?) {
        data?.let {
            for ((msgTypeId, handlerSet) in _listeners) {
                // msg_type is read as a string and parsed, so a missing or non-numeric value gives
                // null and matches no id; for example "7" reaches only the set under 7.
                if (msgTypeId != data.optString("msg_type").toIntOrNull()) continue

                for (handler in handlerSet) {
                    performDispatchDmcMsg(handler, data)
                }

            }
        }
    }

    private fun <T> performDispatchDmcMsg(handler: DmcDiPushListener<T>, json: JSONObject) {
        // Errors from building the Payload or from the handler are logged here, so the remaining
        // handlers still run.
        try {
            val payload = Payload(json, handler)
            handler.onReceived(payload.dmcMsg)
        } catch (e: Exception) {
            OLog.e("HhDmcDiPushListenerInner", "Failed to parse dmc msg body. " + e.localizedMessage)
        }
    }

    @Synchronized
    fun addListener(listener: DmcDiPushListener<*>) {

        HHLog.getInstance().i(TAG, "添加HhDmcDiPush监听（动态注册）：${listener.javaClass.name}")
        // A null list of target types registers the listener under no id.
        val msgTypeIdList = (listener.getTargetMsgTypes() ?: intArrayOf())
        for (msgTypeId in msgTypeIdList) {
            _listeners.getOrPut(msgTypeId) { mutableSetOf() }.add(listener)
        }

    }

    @Synchronized
    fun addListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        for (listener in handlers) addListener(listener)
    }

    @Synchronized
    fun removeListener(listener: DmcDiPushListener<*>) {
        HHLog.getInstance().i(TAG, "移除HhDmcDiPush监听（动态注册）：${listener.javaClass.name}")
        val msgTypeIdList = (listener.getTargetMsgTypes() ?: intArrayOf())
        // Removal uses the types the listener reports now, and sets left empty stay in the map.
        for (msgTypeId in msgTypeIdList) _listeners[msgTypeId]?.remove(listener)
    }

    @Synchronized
    private fun addInternalListener(listener: DmcDiPushListener<*>) {
        HHLog.getInstance().i(TAG, "添加HhDmcDiPush监听（静态注册）：${listener.javaClass.name}")
        val msgTypeIdList = (listener.getTargetMsgTypes() ?: intArrayOf())
        for (msgTypeId in msgTypeIdList) {
            _listeners.getOrPut(msgTypeId) { mutableSetOf() }.add(listener)
        }

    }

    @Synchronized
    private fun addInternalListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        for (listener in handlers) addInternalListener(listener)
    }

}
