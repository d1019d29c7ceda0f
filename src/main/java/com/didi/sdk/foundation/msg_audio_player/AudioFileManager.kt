/*
 * Keeps downloaded message voices per url, either as bytes in a concurrent memory map or as a file
 * in the cache dir's msg_audio folder. A second concurrent map tracks each url's download state.
 * Callers reach the single lazy instance through get(). A null url makes the checks answer false
 * or null and the setters do nothing.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.ContextProviderService
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Cache of the downloaded message voices: one file per url in the app cache dir, or the bytes in memory,
 * plus the download status of each url.
 */
class AudioFileManager private constructor() {
    private val status = ConcurrentHashMap<String, Int>()
    private val memory = ConcurrentHashMap<String, ByteArray>()

    /**
     * The file is named by the url's hash code in hex, so a hash of 255 gives ff.audio.
     */
    private fun file(url: String?): File =
        File(File(ContextProviderService.appContext.cacheDir, DIR), Integer.toHexString(url.hashCode()) + ".audio")

    /**
     * Only STATUS_DOWNLOADING counts; any other stored state, or none, reads as not downloading.
     */
    fun isDownloading(url: String?): Boolean = url != null && status[url] == STATUS_DOWNLOADING

    fun setStatus(url: String?, state: Int) {
        if (url != null) status[url] = state
    }

    fun clearDownloading(url: String?) {
        if (url != null) status.remove(url)
    }

    fun isFileExist(url: String?): Boolean = url != null && file(url).exists()

    fun getFilePath(url: String?): String = file(url).absolutePath

    fun getMemoryCache(url: String?): ByteArray? = if (url == null) null else memory[url]

    fun saveFile(url: String, data: ByteArray, isMemoryCache: Boolean) {
        if (isMemoryCache) {
            memory[url] = data
        } else {
            val target = file(url)
            target.parentFile?.mkdirs()
            target.writeBytes(data)
        }
    }

    companion object {
        const val STATUS_DOWNLOADING = 1
        private const val DIR = "msg_audio"
        private val instance by lazy { AudioFileManager() }

        @JvmStatic
        fun get(): AudioFileManager = instance
    }
}
