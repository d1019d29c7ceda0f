/*
 * Calls the request supplier once and passes its url, possibly null, to the loader's loadJS.
 */
package com.didi.casper.core.business

import com.didi.casper.core.loader.CACasperLoaderManger

/**
 * 预览卡片下载：下载请求里的模板
 */
object CasperPreviewDownloader {

    suspend fun download(request: () -> CACasperPreviewRequestModel) {
        CACasperLoaderManger.loadJS(request().url)
    }
}
