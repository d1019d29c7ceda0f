/*
 * Maps a url's extension to a mime type, checking a fixed table before the platform's MimeTypeMap.
 */
package com.didi.onehybrid.util

import android.webkit.MimeTypeMap

/** 按 url 的扩展名得到 mime 类型 */
object MimeTypeUtils {
    private val COMMON = mapOf("js" to "application/javascript", "css" to "text/css", "html" to "text/html",
            "png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "gif" to "image/gif",
            "webp" to "image/webp", "svg" to "image/svg+xml", "json" to "application/json",
            "woff" to "font/woff", "woff2" to "font/woff2", "ttf" to "font/ttf")

    @JvmStatic
    fun getMimeType(url: String): String? {
        // For ".../app.JS?v=1" the extension "JS" is lowered to "js" and found as
        // application/javascript; unknown extensions fall back to the platform, which may return
        // null.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)?.lowercase() ?: return null
        return COMMON[extension] ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
}
