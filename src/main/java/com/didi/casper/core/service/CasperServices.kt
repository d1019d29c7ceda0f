/*
 * Looks up a service by protocol class through CAHandlerFactory; the result may be null.
 */
package com.didi.casper.core.service

import com.didi.casper.core.engine.CAHandlerFactory

object CasperServices {

    /** 找到为某协议登记的服务 */
    object Locator {
        fun find(protocol: Class<*>): Any? = CAHandlerFactory.handlerForProtocol(protocol)
    }
}
