package com.didi.casper.core.config

/**
 * Casper SDK 设置：服务地址与下载设置
 */
data class CasperSettings(
    val url: String,
    val download: DownloadSettings = DownloadSettings()
) {
    /** [forceDownload] 为 true 时模板不走缓存，总是重新下载 */
    data class DownloadSettings(var forceDownload: Boolean = false)
}
