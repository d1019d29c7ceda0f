package com.didi.sdk.business.api.push.model

/**
 * DMC 推送消息：消息类型与解析后的数据
 */
class DmcMsg<T>(val msgType: Int, val data: T?)
