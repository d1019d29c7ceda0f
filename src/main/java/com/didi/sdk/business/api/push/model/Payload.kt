package com.didi.sdk.business.api.push.model

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.google.gson.Gson
import org.json.JSONObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A unified (DMC) push for one listener: its message type and its body read as the listener's type.
 */
class Payload<T>(msgType: String?, msgBody: String?, handler: DmcDiPushListener<T>) {

    constructor(json: JSONObject, handler: DmcDiPushListener<T>) :
        this(json.optString("msg_type"), json.opt("msg_body")?.toString(), handler)

    val dmcMsg: DmcMsg<T> = DmcMsg(msgType?.toIntOrNull() ?: 0, msgBody?.let { Gson().fromJson<T>(it, bodyType(handler.javaClass)) })

    private companion object {
        /** The T of DmcDiPushListener<T> the handler's class implements. */
        fun bodyType(clazz: Class<*>): Type {
            var c: Class<*>? = clazz
            while (c != null) {
                for (type in c.genericInterfaces) {
                    if (type is ParameterizedType && type.rawType == DmcDiPushListener::class.java) return type.actualTypeArguments[0]
                }
                c = c.superclass
            }
            return Any::class.java
        }
    }
}
