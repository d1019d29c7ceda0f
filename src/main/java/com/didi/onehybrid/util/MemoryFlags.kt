/*
 * Exposes a remote switch's status as a plain boolean query.
 */
package com.didi.onehybrid.util

import com.didi.onehybrid.util.toggle.ToggleUtils

object MemoryFlags {

    /** 远程开关关闭网页资源的内存缓存 */
    fun isMemoryCacheDisabled(): Boolean = ToggleUtils.getStatus("fusion_memory_cache_disabled")
}
