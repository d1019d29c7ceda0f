package com.didi.onehybrid

import android.content.Context
import com.didi.onehybrid.util.memory.MemorySizeCalculator

/**
 * OneHybrid 引擎：应用上下文与运行时配置（内存缓存大小按设备内存计算）
 */
object FusionEngine {

    @JvmStatic
    var context: Context? = null
        private set

    private var runtimeConfig: RuntimeConfig? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getRuntimeConfig(): RuntimeConfig {
        return runtimeConfig ?: RuntimeConfig(MemorySizeCalculator(context).memoryCacheSize).also { runtimeConfig = it }
    }

    class RuntimeConfig(val cacheSize: Int)
}
