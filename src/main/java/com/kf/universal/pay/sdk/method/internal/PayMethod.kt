/*
 * Base of a payment channel: subclasses check support and data, report a channel id and request
 * code, and start payment from PrepayInfo, reporting success or an error code and message through
 * mCallBack.
 */
package com.kf.universal.pay.sdk.method.internal

import android.content.Context
import com.kf.universal.pay.sdk.method.model.PrepayInfo

/**
 * 一种支付渠道：检查能否支付，拉起渠道支付，结果交给 [mCallBack]。
 */
abstract class PayMethod(context: Context) {

    protected val mContext: Context = context

    var mCallBack: PayCallBack? = null

    abstract fun <T> checkPaySupport(payParam: T): Boolean

    abstract fun <T> checkDataValid(payParam: T): Boolean

    abstract fun getChannelID(): Int

    abstract fun getRequestCodeForSign(): Int

    abstract fun dopay(payParam: PrepayInfo)

    interface PayCallBack {
        fun onSuccess()

        fun onError(code: Int, msg: String)
    }
}
