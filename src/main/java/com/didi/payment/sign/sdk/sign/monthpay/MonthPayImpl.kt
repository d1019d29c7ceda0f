/*
 * sign stores the callback, sets needPoll and opens the Hebe free-password flow, which calls
 * handleFreePwdSuccess on success. onActivityResume clears the flag before calling startPoll, so
 * startPoll runs only on the first resume after each sign call.
 */
package com.didi.payment.sign.sdk.sign.monthpay

import android.app.Activity
import android.content.Context
import com.didi.payment.sign.sdk.open.callback.SignCallback
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.sdk.sign.BasePayImpl
import com.didi.payment.sign.sdk.sign.ISignChannel
import com.xiaojukeji.finance.hebe.HebeManager
import com.xiaojukeji.finance.hebe.IHebeCallBack

class MonthPayImpl(context: Context?):BasePayImpl(context),ISignChannel {

    init {
        signState = 408
    }

    private var needPoll: Boolean = false

    override fun sign(param: SignParam, callback: SignCallback) {
        mCallback = callback
        needPoll = true
        val hebe = HebeManager.getInstance()
        // mContext must be an Activity here, or the cast throws.
        hebe.openFreePwd(mContext as Activity, object : IHebeCallBack.FreePwdCallBack {
            override fun onCancel() {
            }
            override fun onFailed() {
            }

            override fun onSuccess() {
                handleFreePwdSuccess()
            }
        })
    }


    /**
     * No installation check is made.
     */
    override fun isInstalled():Boolean =true

    override fun onActivityResume() {
        if (needPoll) {
            needPoll = false
            startPoll()
        }
    }

    override fun onActivityResult(resultCode: Int) {
    }

}
