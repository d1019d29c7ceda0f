/*
 * Renders card views through named render engines, caches each rendered view by card key, and
 * routes events and teardown to the engine for a card. renderView checks the cache first, then
 * looks up or lazily creates an engine in engineInstances, and renderViewEx runs that engine on
 * the main dispatcher and stores the result. When a card key is rendered again, the previous cache
 * entry moves to invalidCardModels so destoryInvalidCardModels can detach and destroy its view
 * later. destoryResource destroys cached and invalid views, then drops every engine instance.
 */
package com.didi.casper.core.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.base.protocol.CALogger
import com.didi.casper.core.base.util.CAUtils
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CARenderEngineManager(
    private val config: CACasperManagerConfig,
    private val caLocalBridgeProtocol: CALocalBridgeProtocol? = null
) {

    private val invalidCardModels = CopyOnWriteArrayList<CARenderCacheModel>()

    private val renderCache = CARenderCacheManager()

    private val engineInstances = ConcurrentHashMap<String, CARenderEngineProtocol>()

    suspend fun renderView(
        context: Context,
        cardModel: CACasperCardModel,
        casperDelegate: CACasperManagerDelegate?,
        batchCardRenderStartTimeBlock: ((CACasperCardModel, Long) -> Long)? = null,
        batchRenderDurationListener: ((CACasperCardModel, Long) -> Unit)? = null
    ): View? {
        // 获取缓存
        val cacheModel = renderCache[cardModel.cardKey]
        // A cached view is returned only when an entry exists for the key, the factory cache
        // config reports isEnabled as false, and the cached card type equals the requested one;
        // any other case renders afresh.
        if (cacheModel != null && !CARenderEngineFactory.config.cacheConfig.isEnabled && cacheModel.cardType == cardModel.cardType) {
            CALogger.trackEvent(
                "tech_casper_monitor_instance_render_cache",
                mutableMapOf<String, Any?>(
                    "type" to 1
                ).apply {
                    // monitorParams are merged after "type", so a "type" key in monitorParams
                    // replaces the value 1.
                    putAll(cardModel.monitorParams)
                }
            )
            return cacheModel.view
        }

        val renderEngine = getRenderEngineInstance(cardModel.engineName)

        // With no engine for the name, the failure is logged and null is returned without touching
        // the cache.
        if (CAUtils.isNull(renderEngine)) {
            val throwable = Throwable("CARenderEngineManager::renderView:: 没有 engineName: ${cardModel.engineName} 类型的渲染器")
            CALogger.log(throwable)
            return null
        }

        // 创建View
        return renderEngine?.let {
            // The engine call goes through renderViewEx so that it runs on the main thread and a
            // non-null view is cached.
            renderViewEx(cardModel) {
                it.renderView(
                    context,
                    cardModel,
                    config,
                    casperDelegate,
                    caLocalBridgeProtocol,
                    batchCardRenderStartTimeBlock,
                    batchRenderDurationListener
                )
            }
        }
    }

    fun destoryInvalidCardModels() {
        CALogger.log("destoryInvalidCardModels 释放资源")

        // removeView errors are swallowed by runCatching, and the engine still destroys the view
        // whether or not it had a parent.
        invalidCardModels.forEach {
            (it.view.parent as? ViewGroup)?.run {
                runCatching {
                    removeView(it.view)
                }
            }

            // 去除 engine
            getRenderEngineInstance(it.engineName)?.destroy(it.view)
        }

        invalidCardModels.clear()
    }

    fun destoryResource() {
        for (model in renderCache.models) {
            getRenderEngineInstance(model.engineName)?.destroy(model.view)
        }

        // Invalid views are destroyed before engineInstances is cleared, so their engines are
        // still registered and are looked up rather than created again.
        destoryInvalidCardModels()
        engineInstances.clear()
    }

    /**
     * Engines are created once per name and reused; a null name returns null, and if the factory
     * returns null nothing is stored, so creation is tried again on the next call.
     */
    private fun getRenderEngineInstance(engineName: String?): CARenderEngineProtocol? {
        engineName ?: return null
        if (CAUtils.isNull(engineInstances[engineName])) {
            CARenderEngineFactory.createRenderEngine(engineName)?.let { engineInstances[engineName] = it }
        }
        return engineInstances[engineName]
    }

    private suspend fun renderViewEx(
        cardModel: CACasperCardModel,
        renderBlock: suspend () -> View?
    ): View? {
        // Android views must be built on the main thread, so the engine's render block is switched
        // to Dispatchers.Main.
        val view = withContext(Dispatchers.Main) { renderBlock() }
        view?.let {
            // 更新缓存
            renderCache[cardModel.cardKey]?.let {
                invalidCardModels.add(it)
            }

            renderCache[cardModel.cardKey] =
                CARenderCacheModel(view, cardModel.cardType, cardModel.engineName)
        }
        return view
    }

    fun fireGlobalEvent(
        cardModel: CACasperCardModel?,
        methodName: String,
        params: Map<String, Any?>?
    ) {
        // A null card or engine name makes the event a no-op, and the same holds for fireRootEvent
        // and fireEvent.
        val renderEngine = getRenderEngineInstance(cardModel?.engineName)
        renderEngine?.fireGlobalEvent(cardModel?.cardView, methodName, params)
    }

    fun fireRootEvent(
        cardModel: CACasperCardModel?,
        methodName: String,
        params: Map<String, Any?>?
    ) {
        val renderEngine = getRenderEngineInstance(cardModel?.engineName)
        renderEngine?.fireRootEvent(cardModel?.cardView, methodName, params)
    }

    fun fireEvent(
        cardModel: CACasperCardModel?,
        ref: String,
        methodName: String,
        params: Map<String, Any?>?
    ) {
        val renderEngine = getRenderEngineInstance(cardModel?.engineName)
        renderEngine?.fireEvent(cardModel?.cardView, ref, methodName, params)
    }

    /**
     * 移除指定CardKey引用
     */
    fun destroyCardModel(cardModel: CACasperCardModel){
        // The entry is dropped without being queued in invalidCardModels, and the card's own
        // cardView is passed to the engine for destruction.
        renderCache.remove(cardModel.cardKey)
        getRenderEngineInstance(cardModel.engineName)?.destroy(cardModel.cardView)
    }
}
