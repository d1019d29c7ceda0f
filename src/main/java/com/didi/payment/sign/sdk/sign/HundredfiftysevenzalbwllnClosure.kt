/*
 * Function object that returns the sign API from SignApiFactory each time it is invoked.
 */
package com.didi.payment.sign.sdk.sign

import com.didi.payment.sign.sdk.open.ISignApi
import com.didi.payment.sign.sdk.open.SignApiFactory

internal object HundredfiftysevenzalbwllnClosure : () -> ISignApi {
    override fun invoke(): ISignApi = SignApiFactory.getSignApi()
}
