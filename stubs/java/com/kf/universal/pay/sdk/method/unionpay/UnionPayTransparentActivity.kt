/* Stand-in for the UnionPay payment SDK's transparent pay page: no payment is made here, so it answers
   "fail" (unpaid) for the order it was given and closes. */
package com.kf.universal.pay.sdk.method.unionpay

import android.app.Activity
import android.os.Bundle

class UnionPayTransparentActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback?.onResult("fail")
        callback = null
        finish()
    }

    companion object {
        private var callback: IUPPayCallBack? = null

        @JvmStatic
        fun setCallback(callBack: IUPPayCallBack?) {
            callback = callBack
        }
    }
}
