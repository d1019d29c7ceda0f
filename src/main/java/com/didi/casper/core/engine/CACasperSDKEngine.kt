/*
 * Singleton entry point that stores the SDK config and passes engine and handler registration and
 * lookup on to CAHandlerFactory. Engine instances are built by CARenderEngineFactory from the
 * class registered under a name. initSDKEnvironmentWithConfig must run before cACasperConfig is
 * read.
 */
package com.didi.casper.core.engine

import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.render.CARenderEngineFactory
import com.didi.casper.core.render.CARenderEngineProtocol

object CACasperSDKEngine {
    /**
     * Because this is lateinit, reading cACasperConfig before any init call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: CACasperConfig

    /**
     * 初始化本地的环境的配置
     *
     * @param cfg 配置文件
     */
    fun initSDKEnvironmentWithConfig(cfg: CACasperConfig) {
        // A later call replaces the stored config.
        config = cfg
    }

    /**
     * @param engineName 引擎的别名
     * @param renderEngineClazz 引擎的实现类
     */
    fun registerRenderEngine(
        engineName: String,
        renderEngineClazz: Class<out CARenderEngineProtocol>
    ) {
        // The class is kept in the same map as handlers, keyed by the name string.
        CAHandlerFactory.registerRenderEngine(engineName, renderEngineClazz)
    }

    /**
     * @param engineName 引擎的别名
     * @return 引擎的实例
     */
    fun getRenderEngineInstance(engineName: String): CARenderEngineProtocol? {
        // An unregistered name yields a null class, which is still passed to createRenderEngine,
        // so the result for that case depends on the factory.
        return CARenderEngineFactory.createRenderEngine(
            CAHandlerFactory.classForEngineName(
                engineName
            )
        )
    }

    /**
     * @return 返回本地环境的配置
     */
    val cACasperConfig: CACasperConfig
        get() = config

    fun registerHandler(handler: Any, protocol: Class<*>) {
        CAHandlerFactory.registerHandler(handler, protocol)
    }

    /**
     * Returns Any?, so callers cast to the protocol type themselves; null means nothing is
     * registered for that class.
     */
    fun handlerForProtocol(protocol: Class<*>): Any? {
        return CAHandlerFactory.handlerForProtocol(protocol)
    }
}
