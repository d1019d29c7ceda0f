package com.didi.sdk.foundation.pay

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The pay service of the business modules: its listeners are told the pay result of each order.
 */
class PayServiceProviderImpl {

    /** Told whether an order was paid, with the text to show. */
    interface PayResultListener {
        fun onPayResult(oid: String, paid: Boolean, msg: String)
    }

    companion object {
        @JvmField
        val listeners: MutableList<PayResultListener> = CopyOnWriteArrayList()
    }
}
