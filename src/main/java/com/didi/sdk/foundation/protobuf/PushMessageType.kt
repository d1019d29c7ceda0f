/*
 * Maps each payload kind to the integer code carried inside an app push message, numbered 1 to 13
 * without gaps.
 */
package com.didi.sdk.foundation.protobuf

/**
 * Types of the payloads an app push message (kMsgTypeAppPushMessageReq) carries.
 */
enum class PushMessageType(val value: Int) {
    /**
     * Only the explicit numbers travel, so entries may be reordered but a number must not change.
     */
    kPushMessageTypeIM(1),
    kPushMessageTypeMapNotifyDriverMsg(2),
    kPushMessageTypeOrderRealtimeFeeReqV2(3),
    kPushMessageTypeDriverMsgPayReq(4),
    kPushMessageTypeSecurityCommonClientCheckReq(5),
    kPushMessageTypeDriverNewOrderComingReq(6),
    kPushMessageTypeDriverOrderCancelledReq(7),
    kPushMessageTypeOspreyOrderStriveFailReq(8),
    kPushMessageTypeOspreyOrderStriveSuccReq(9),
    kPushMessageTypeOspreyOrderStrivedReq(10),
    kPushMessageTypeUnifyReq(11),
    kPushMessageTypeDriverMarketingMsgReq(12),
    kPushMessageTypeDriverRegisterResultReq(13)
}
