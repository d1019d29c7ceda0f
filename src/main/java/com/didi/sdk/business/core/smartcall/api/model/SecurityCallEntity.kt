/*
 * Serializable push payload; phone id, phone type and order id stay null until set.
 */
package com.didi.sdk.business.core.smartcall.api.model

import java.io.Serializable

/**
 * 安全呼叫（来电提醒）推送数据
 */
class SecurityCallEntity : Serializable {
    var phoneId: String? = null
    var phoneType: Int? = null
    var oid: String? = null
}
