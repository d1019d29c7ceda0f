/*
 * Callback interface for a result map, which may be null; it is usable as a lambda.
 */
package com.didi.casper.core.base.protocol

/** 页面操作的结果回调 */
fun interface CAResponseCallback {
    fun onResult(result: Map<String, Any?>?)
}
