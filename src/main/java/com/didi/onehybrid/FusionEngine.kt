package com.didi.onehybrid

import android.content.Context
import com.didi.onehybrid.container.HybridableContainer
import com.didi.onehybrid.util.memory.MemorySizeCalculator

/**
 * OneHybrid 引擎：应用上下文与运行时配置（内存缓存大小按设备内存计算）
 */
object FusionEngine {

    @JvmStatic
    var context: Context? = null
        private set

    private var runtimeConfig: RuntimeConfig? = null

    /** JS 模块名 → 本地模块类 */
    private val exportModules = HashMap<String, Class<*>>()

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /** 把本地模块以 [name] 暴露给 JS */
    @JvmStatic
    fun export(name: String, moduleClass: Class<*>) {
        exportModules[name] = moduleClass
    }

    /** 为容器创建以 [name] 暴露的本地模块，未暴露时为 null */
    @JvmStatic
    fun createModule(name: String, container: HybridableContainer): BaseHybridModule? {
        val moduleClass = exportModules[name] ?: return null
        return moduleClass.getConstructor(HybridableContainer::class.java).newInstance(container) as? BaseHybridModule
    }

    @JvmStatic
    fun getRuntimeConfig(): RuntimeConfig {
        return runtimeConfig ?: RuntimeConfig(MemorySizeCalculator(context).memoryCacheSize).also { runtimeConfig = it }
    }

    class RuntimeConfig(val cacheSize: Int)
}
