/*
 * Wraps text in Unicode direction marks for an RTL or LTR context through BidiFormatter.
 */
package com.didi.sdk.tools.utils

import android.text.BidiFormatter

/**
 * 文案按阅读方向排版：在从右到左的界面里，方向不同的文案被包上方向标记，不打乱前后文字
 */
object TextFormatUtil {

    @JvmStatic
    fun format(text: String, isRtl: Boolean): String = BidiFormatter.getInstance(isRtl).unicodeWrap(text)
}
