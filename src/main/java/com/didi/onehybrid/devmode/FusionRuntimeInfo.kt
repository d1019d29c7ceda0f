/*
 * Records each non-null url's latest status under a lock and logs it.
 */
package com.didi.onehybrid.devmode

import com.didi.onehybrid.util.log.FusionLog

/**
 * 开发模式下的运行时信息：记录每个资源请求的处理状态
 */
class FusionRuntimeInfo {
    /**
     * Keeps insertion order; a repeated url keeps its first position.
     */
    private val records = LinkedHashMap<String, Int>()

    fun record(url: String?, status: Int) {
        if (url == null) return
        synchronized(records) { records[url] = status }
        FusionLog.d("FusionRuntimeInfo", "$url -> $status")
    }
}
