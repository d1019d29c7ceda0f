package com.didi.casper.core.fragment

/**
 * 页面上下文，携带结果回调与埋点参数
 */
class CAPageContext(
    val resultCallback: ((Any?) -> Unit)? = null,
    val trackParams: Map<String, Any?>? = null
)
