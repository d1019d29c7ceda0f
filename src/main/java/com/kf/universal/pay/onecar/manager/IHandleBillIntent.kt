/*
 * Contract for a handler that consumes bill intents of type T.
 */
package com.kf.universal.pay.onecar.manager

/**
 * 处理账单意图接口
 */
interface IHandleBillIntent<T> {
    fun handleBillIntent(intent: T)
}
