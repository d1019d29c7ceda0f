/*
 * Keeps one shared map for two registries: handler objects keyed by their protocol Class, and
 * render engine classes keyed by name String. A Class key never equals a String key, so the two
 * kinds of entry don't overwrite each other.
 */
package com.didi.casper.core.engine

import com.didi.casper.core.render.CARenderEngineProtocol

object CAHandlerFactory {

    /**
     * Registering the same key again replaces the earlier entry.
     */
    private val handlers = mutableMapOf<Any, Any>()

    fun registerHandler(handler: Any, protocol: Class<*>) {
        handlers[protocol] = handler
    }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return handlers[protocol]
    }

    /**
     *  注册版式渲染引擎
     */
    fun registerRenderEngine(
        engine: String,
        clazz: Class<out CARenderEngineProtocol>
    ) {
        handlers[engine] = clazz
    }

    fun classForEngineName(engine: String): Class<*>? {
        val result = handlers[engine]
        // A missing name gives null, and so would any value that is not a Class.
        return if (result is Class<*>) result else null
    }
}
