package com.didi.casper.core.render

object CARenderEngineFactory {

    /**
     * 按注册的实现类创建渲染引擎，无法创建时返回 null
     */
    fun createRenderEngine(clazz: Class<*>?): CARenderEngineProtocol? {
        clazz ?: return null
        return runCatching { clazz.getDeclaredConstructor().newInstance() as? CARenderEngineProtocol }.getOrNull()
    }
}
