/*
 * Callback that declares one hook for a successful sign result.
 */
package com.didi.payment.sign.sdk.sign

interface ISignResultCallback {

    fun onSignSuccess()

}
