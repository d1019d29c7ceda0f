package com.didi.sdk.foundation.protobuf

/**
 * Types of the messages on the push long connection.
 */
enum class MsgType(val value: Int) {
    kMsgTypeAppPushMessageReq(0x100),
    kMsgTypeCdntSvrDownReq(0x101)
}
