package com.didi.sdk.tools.utils

/**
 * Small checks grouped by the type they look at.
 */
object ToolUtils {
    object STRING {
        @JvmStatic
        fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
    }
}
