package com.didi.sdk.business.core.smartcall

/**
 * 安全呼叫的呼叫状态（上报 dUploadCallStatus 的 status）
 */
class CallStatus {

    enum class Status(val code: Int) {
        /** 无法接听提醒（无权限/无网络） */
        NO_PERMISSION(3)
    }
}
