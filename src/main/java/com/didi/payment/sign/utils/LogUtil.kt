/*
 * Routes the sign module's debug logs to PayLogger under module "Sign".
 */
package com.didi.payment.sign.utils

import com.didi.payment.base.log.PayLogger

object LogUtil {
    @JvmStatic
    fun d(tag: String, msg: String) {
        PayLogger.log("Sign", tag, msg)
    }
}
