/*
 * Fills % placeholders with String.format; a null text gives "", and a malformed or mismatched
 * pattern returns the text unfilled.
 */
package com.didi.sdk.tools.utils

import java.util.IllegalFormatException

/**
 * 文案格式化：把参数填进服务端下发文案的占位符（%s）
 */
object TextFormatUtils {

    @JvmStatic
    fun format(text: String?, vararg args: Any?): String {
        if (text == null) return ""
        return try {
            String.format(text, *args)
        } catch (e: IllegalFormatException) {
            text
        }
    }
}
