/*
 * Starts a payment by registering a result callback on UnionPayTransparentActivity, then launching
 * that activity with the order info. The result string it reports back is mapped onto mCallBack as
 * success or an error code. The support and data checks accept every input.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.content.Context
import android.content.Intent
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

class UnionPayMethod<T : PrepayInfo>(context: Context) : PayMethod(context) {
    override fun <T> checkPaySupport(payParam: T): Boolean {
        return true
    }

    override fun <T> checkDataValid(payParam: T): Boolean {
        return true
    }

    override fun getChannelID(): Int {
        return 209
    }

    override fun getRequestCodeForSign(): Int {
        return 0
    }

    override fun dopay(payParam: PrepayInfo) {
        // Set before startActivity so the activity can report its result once it runs.
        UnionPayTransparentActivity.setCallback(upCallback)
        // A missing unionPayParams leaves orderInfo null, and that null is still put as the extra.
        val orderInfo = payParam.unionPayParams?.orderInfo
        mContext.startActivity(Intent(mContext, UnionPayTransparentActivity::class.java).apply {
            putExtra("orderInfo", orderInfo)
        })
    }

    private val upCallback = object : IUPPayCallBack {
        override fun onResult(result: String?) {
            when (result) {
                "success" -> {
                    mCallBack?.onSuccess()
                }

                "cancel" -> {
                    mCallBack?.onError(1, "")
                }

                // null and any other result are reported as an unknown error
                else -> {
                    mCallBack?.onError(5, "")
                }
            }
        }
    }
}
