/*
 * Calls loadJS in turn for each url in CacheManager's stored url set.
 */
package com.didi.casper.core.loader.cache

import com.didi.casper.core.loader.CACasperLoaderManger

/**
 * 卡片模板预加载：把用过的模板读进内存缓存，磁盘上没有的重新下载
 */
object CasperCardCache {

    suspend fun preloadTemplates() {
        CacheManager.knownUrls().forEach { CACasperLoaderManger.loadJS(it) }
    }
}
