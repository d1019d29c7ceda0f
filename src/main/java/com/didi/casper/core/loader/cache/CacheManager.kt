/*
 * Caches JS templates in three places: an in-memory url-to-path map, a SharedPreferences set of
 * every url given to putPath, and files under cacheDir/casper_js named by the md5 hex of the url.
 * Disk paths, saving and the url set need CasperUtils' application context and return null or
 * empty without it; the memory map works regardless.
 */
package com.didi.casper.core.loader.cache

import android.content.Context
import com.didi.casper.core.base.util.CasperUtils
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

/**
 * JS 模板缓存：内存中记 url -> 文件路径，磁盘上按 url 的 md5 存文件
 */
object CacheManager {

    private const val PREFS = "casper_js_cache"
    private const val KEY_URLS = "template_urls"

    private val memory = ConcurrentHashMap<String, String>()

    fun putPath(url: String, path: String) {
        memory[url] = path
        val prefs = CasperUtils.applicationContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE) ?: return
        // Rewrites the whole set with the url added; a url already present leaves the set
        // unchanged.
        prefs.edit().putStringSet(KEY_URLS, knownUrls() + url).apply()
    }

    /** 用过的模板 url（跨进程保存） */
    fun knownUrls(): Set<String> =
        CasperUtils.applicationContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            ?.getStringSet(KEY_URLS, null) ?: emptySet()

    fun getMemoryPath(url: String): String? = memory[url]

    fun getDiskPath(url: String): String? = fileFor(url)?.takeIf { it.isFile }?.absolutePath

    /** 把下载的内容存到磁盘，返回文件；没有内容时返回 null */
    fun saveFile(url: String, data: ByteArray?): File? {
        // Null or empty content writes nothing, so no zero-length file is left behind.
        if (data == null || data.isEmpty()) {
            return null
        }
        val file = fileFor(url) ?: return null
        file.parentFile?.mkdirs()
        file.writeBytes(data)
        return file
    }

    private fun fileFor(url: String): File? {
        val context = CasperUtils.applicationContext ?: return null
        // Each url maps to 32 hex characters, one pair per digest byte (0x0a becomes "0a"), so the
        // same url always finds the same file.
        val name = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        return File(File(context.cacheDir, "casper_js"), "$name.js")
    }
}
