/*
 * Creates render engines by reflection through the no-argument constructor, either from a class or
 * from an engine name that CAHandlerFactory maps to a class.
 */
package com.didi.casper.core.render

import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.engine.CACasperSDKEngine
import com.didi.casper.core.engine.CAHandlerFactory

object CARenderEngineFactory {

    /** 本地环境的配置 */
    val config: CACasperConfig
        get() = CACasperSDKEngine.cACasperConfig

    /**
     * 按注册的实现类创建渲染引擎，无法创建时返回 null
     */
    fun createRenderEngine(clazz: Class<*>?): CARenderEngineProtocol? {
        clazz ?: return null
        // Returns null when there is no such constructor, construction throws, or the instance is
        // not a CARenderEngineProtocol; each call builds a new instance.
        return runCatching { clazz.getDeclaredConstructor().newInstance() as? CARenderEngineProtocol }.getOrNull()
    }

    /**
     * 按引擎别名创建渲染引擎
     */
    fun createRenderEngine(engineName: String): CARenderEngineProtocol? {
        return createRenderEngine(CAHandlerFactory.classForEngineName(engineName))
    }
}
