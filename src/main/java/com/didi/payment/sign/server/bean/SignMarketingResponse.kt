/*
 * Reads the answer's errno into errNo, which stays -1 when absent.
 */
package com.didi.payment.sign.server.bean

import com.google.gson.annotations.SerializedName

/**
 * 免密签约营销接口（/freepay/info）的返回，errNo 为 0 即成功。
 */
class SignMarketingResponse {
    @SerializedName("errno")
    var errNo: Int = -1
}
