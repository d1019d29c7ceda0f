/*
 * Contract for a handler that consumes view intents of type T.
 */
package com.kf.universal.pay.onecar.manager

/**
 * 处理View意图接口
 */
interface IHandleViewIntent<T> {
    fun handleViewIntent(intent: T)
}
