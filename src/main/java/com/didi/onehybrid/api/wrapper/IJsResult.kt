package com.didi.onehybrid.api.wrapper

/**
 * 与内核无关的 JsResult
 */
interface IJsResult {
    fun cancel()

    fun confirm()

    fun getOriginEntity(): Any?
}
