package com.didi.casper.core.base.protocol

/**
 * 接入方 App 信息
 */
class CAAppInfo(
    val language: String = "",
    val versionCode: Int = 0,
    val versionName: String = "",
    val os: Int = 0,
    val customParams: Map<String, Any?> = emptyMap()
)
