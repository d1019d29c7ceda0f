/*
 * Receives the raw, possibly null result string of a payment attempt.
 */
package com.kf.universal.pay.sdk.method.unionpay

interface IUPPayCallBack {
    fun onResult(result: String?)
}
