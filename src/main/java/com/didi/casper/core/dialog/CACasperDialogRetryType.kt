package com.didi.casper.core.dialog

/**
 * 加载失败时的重试展示方式
 */
enum class CACasperDialogRetryType(val value: Int) {
    // 不展示重试
    default(0),

    // 半屏重试
    half(1)
}
