/*
 * Sign channel contract: start signing, report installation, and take the host page's resume and
 * result events.
 */
package com.didi.payment.sign.sdk.sign

import com.didi.payment.sign.sdk.open.callback.SignCallback
import com.didi.payment.sign.sdk.open.param.SignParam

/** 一种签约（免密支付）渠道 */
interface ISignChannel {
    fun sign(param: SignParam, callback: SignCallback)
    fun isInstalled(): Boolean
    fun onActivityResume()
    fun onActivityResult(resultCode: Int)
}
