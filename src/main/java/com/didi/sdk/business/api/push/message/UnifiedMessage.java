/*
 * Turns a pushed message into a typed object whose body is parsed by Gson into T, with T taken
 * from the generic argument of the given PushListener. The protobuf constructor copies every
 * header field from the UnifyReq and parses its msg_body string. The JSONObject constructor treats
 * the whole object as the body and fills the header with UnifyReq defaults and empty strings.
 */
package com.didi.sdk.business.api.push.message;

import com.didi.sdk.business.api.push.PushListener;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

public final class UnifiedMessage<T> {

    /**
     * 服务端推送消息id
     */
    public String msgId;
    public String msgType;
    /**
     * 该消息是哪个业务线下发下来的
     */
    public Integer businessId;
    /**
     * 该消息的有效时间
     */
    public Integer expireTime;
    /**
     * 该消息的优先级
     */
    public String level;
    /**
     * 多媒体信息
     */
    public String media;
    /**
     * 消息体
     */
    public T msgBody;
    private static final String TAG = "DmcMsg -> ";
    public Integer id;

    public @interface ErrorCode {
        int ERROR_10011 = 10011;
        int ERROR_90001 = 90001;
        int ERROR_15000 = 15000;
        int ERROR_90000 = 90000;
        int ERROR_990005 = 990005;
        int ERROR_10061 = 10061;
        int ERROR_10034 = 10034;
        int ERROR_16000 = 16000;
    }

    public UnifiedMessage(final UnifyReq req, final PushListener<T> type) throws JsonParseException {
        id = req.id;
        msgId = req.msg_id;
        msgType = req.msg_type;
        businessId = req.business_id;
        expireTime = req.expire_time;
        level = req.level;
        media = req.media;
        // A body that cannot be read as the resolved type throws JsonParseException out of the
        // constructor, so no half-built message is returned.
        msgBody = new Gson().fromJson(req.msg_body, TypeResolver.resolveGenericType(type));
    }

    /**
     * The object is turned back into text with toString before Gson parses it.
     */
    public UnifiedMessage(final JSONObject object, final PushListener<T> type) throws JsonParseException {
        id = UnifyReq.DEFAULT_ID;
        msgId = "";
        msgType = "";
        businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        level = "";
        media = "";
        msgBody = new Gson().fromJson(object.toString(), TypeResolver.resolveGenericType(type));
    }
}
