/*
 * Contract for a handler that consumes payment-result intents of type T.
 */
package com.kf.universal.pay.onecar.manager

/**
 * 处理转化支付结果意图接口
 */
interface IHandleResultIntent<T> {
    fun handleResultIntent(intent: T)
}
