/*
 * Resolves a script URL to a local file, checking the memory cache, then the disk cache, and
 * otherwise downloading it on the IO dispatcher and saving the bytes through CacheManager. Each
 * cache hit or download attempt is reported to CasperTracker, with download and save results
 * carrying durations or error messages. A file that exists after a download is recorded with
 * CacheManager.putPath under its URL.
 */
package com.didi.casper.core.loader

import com.didi.casper.core.base.protocol.CasperTracker
import com.didi.casper.core.base.util.FileUtil
import com.didi.casper.core.config.CasperConfig
import com.didi.casper.core.loader.cache.CacheManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CACasperLoaderManger {

    /**
     * Returns null for a null or empty URL. When forceDownload is set, both caches are skipped. A
     * cached file is returned only if FileUtil.isValid accepts it; otherwise the method falls
     * through to a download.
     */
    suspend fun loadJS(url: String?, trackParams: Map<String, Any?>? = null) : File? {
        if (url.isNullOrEmpty()) {
            return null
        }
        if (!CasperConfig.config.download.forceDownload) {
            val cacheFile = getJSFromCache(url, trackParams)
            if (FileUtil.isValid(cacheFile)) {
                return cacheFile
            }
        }
        CasperTracker.log("去下载 $trackParams")
        // Type 0 marks a cache miss, while getJSFromCache reports type 1 on a hit.
        trackDownloadCache(trackParams, 0)
        val file = downloadJS(url, trackParams)
        // Only an existing file is recorded, so a null download leaves the cache untouched and
        // null is returned.
        if (file != null && file.exists()) {
            CacheManager.putPath(url, file.absolutePath)
        }
        return file
    }

    // Looks the file up in the memory cache first, then on disk
    private fun getJSFromCache(url: String, trackParams: Map<String, Any?>? = null): File? {
        val filePath = CacheManager.getMemoryPath(url)
        if (filePath != null && FileUtil.isValidPath(filePath)) {
            trackDownloadCache(trackParams, 1)
            CasperTracker.log("使用内存缓存 $trackParams")
            return File(filePath)
        }
        val diskPath = CacheManager.getDiskPath(url)
        if (diskPath != null && FileUtil.isValidPath(diskPath)) {
            trackDownloadCache(trackParams, 1)
            // The disk hit is stored with putPath, so the next lookup is answered by the memory
            // check above.
            CacheManager.putPath(url, diskPath)
            CasperTracker.log("使用磁盘缓存 $trackParams")
            return File(diskPath)
        }
        return null
    }

    private suspend fun downloadJS(url: String, trackParams: Map<String, Any?>? = null): File? {
        val downloadStartTime = System.currentTimeMillis()
        // Downloads on the IO dispatcher; the outcome comes back as a Result
        return withContext(Dispatchers.IO, DownloadJsCoroutine(url)).onSuccess {
            CasperTracker.track(
                "tech_casper_monitor_file_download_result",
                LinkedHashMap<String, Any?>().apply {
                    trackParams?.let { params -> putAll(params) }
                    put("type", 1)
                    // card_size falls back to 0 when the response has no data.
                    put("card_size", it.data?.size ?: 0)
                    put("duration", System.currentTimeMillis() - downloadStartTime)
                }
            )
        }.recoverCatching {
            CasperTracker.logError(Throwable("download error: ${it.message}"))
            CasperTracker.track(
                "tech_casper_monitor_file_download_result",
                LinkedHashMap<String, Any?>().apply {
                    trackParams?.let { params -> putAll(params) }
                    put("type", 0)
                    put("error_message", it.message)
                }
            )
            null
        }.mapCatching {
            it?.let { response ->
                val unZipStartTime = System.currentTimeMillis()
                CacheManager.saveFile(url, response.data).apply {
                    CasperTracker.track("tech_casper_monitor_unzip_result", LinkedHashMap<String, Any?>().apply {
                        trackParams?.let { params -> putAll(params) }
                        put("type", 1)
                        put("duration", System.currentTimeMillis() - unZipStartTime)
                    })
                }
            }
        }.onFailure {
            CasperTracker.logError(Throwable("convert error: ${it.message}"))
            CasperTracker.track("tech_casper_monitor_unzip_result", LinkedHashMap<String, Any?>().apply {
                trackParams?.let { params -> putAll(params) }
                put("type", 0)
                put("error_message", it.message)
            })
        }.getOrNull()
    }

    /**
     * The caller's params are copied first, so the put of "type" overrides any key of the same
     * name.
     */
    private fun trackDownloadCache(commonParams: Map<String, Any?>?, type: Int) {
        CasperTracker.track(
            "tech_casper_monitor_download_cache",
            LinkedHashMap<String, Any?>().apply {
                commonParams?.let { putAll(it) }
                put("type", type)
            }
        )
    }
}
