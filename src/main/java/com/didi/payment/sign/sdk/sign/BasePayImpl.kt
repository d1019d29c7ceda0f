/*
 * Shared base of sign channels. It holds the channel id sent with each status query, the result
 * callback and a context, and it polls the server for the sign status. startPoll resets the
 * attempt count and queries. An error errno or a signed status ends the round at once; an unsigned
 * one is queried again one second later on the main thread, and the third unsigned answer reports
 * a timeout. A network failure reports errorNetwork without retrying, and without a context
 * nothing is queried or reported.
 */
package com.didi.payment.sign.sdk.sign

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.didi.payment.sign.sdk.open.callback.SignCallback
import com.didi.payment.sign.sdk.open.constant.SignActions
import com.didi.payment.sign.sdk.open.constant.SignResultCodes
import com.didi.payment.sign.sdk.server.SignServerImpl
import com.didi.payment.sign.sdk.server.bean.SignStatus
import com.didichuxing.foundation.rpc.RpcService
import java.io.IOException

/**
 * 签约渠道的公共部分：签约渠道 id（[signState]）、结果回调，以及回到页面后向服务端轮询签约状态：
 * 服务端状态为已签约才算成功，否则隔 [POLLING_INTERVAL] 再查，查满 [MAX_POLLING_TIMES] 次为轮询超时
 */
open class BasePayImpl(context: Context?) {

    var signState: Int = 0
    var mCallback: SignCallback? = null
    var mContext: Context? = context
    /**
     * Attempts made in the current round; startPoll and the delayed retries share this count.
     */
    private var pollingTimes = 0

    /** 渠道侧已开通免密：签约成功 */
    fun handleFreePwdSuccess() {
        mCallback?.onResult(SignResultCodes.success, "", null)
    }

    /** 一次签约的轮询：从第一次查起 */
    fun startPoll() {
        pollingTimes = 0
        poll()
    }

    private fun poll() {
        val context = mContext ?: return
        // Counted before sending, so the first query goes out as attempt 1.
        pollingTimes++
        SignServerImpl(context).pollSignStatus(signState, pollingTimes, SignActions.ActionType.query,
            object : RpcService.Callback<SignStatus> {
                override fun onSuccess(value: SignStatus) {
                    when {
                        value.errno != 0 -> mCallback?.onResult(value.errno, value.errmsg, null)
                        value.isSigned -> mCallback?.onResult(SignResultCodes.success, value.errmsg, null)
                        pollingTimes < MAX_POLLING_TIMES ->
                            Handler(Looper.getMainLooper()).postDelayed({ poll() }, POLLING_INTERVAL)
                        else -> mCallback?.onResult(SignResultCodes.errorTimeout, value.errmsg, null)
                    }
                }

                override fun onFailure(e: IOException) {
                    mCallback?.onResult(SignResultCodes.errorNetwork, e.message, null)
                }
            })
    }

    companion object {
        const val MAX_POLLING_TIMES = 3
        const val POLLING_INTERVAL = 1000L
    }
}
