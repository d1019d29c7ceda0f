/*
 * Fetches one card from the card service, renders it through the render engine manager and keeps
 * named callbacks that cards can call. fetchCard downloads on the IO dispatcher within
 * config.timeout, parses on the Default dispatcher and returns null if any step fails. renderCard
 * then renders a copy of the card that carries the caller's data.
 */
package com.didi.casper.core

import android.content.Context
import android.net.Uri
import android.view.View
import com.didi.casper.core.base.protocol.CALogger
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig
import com.didi.casper.core.engine.CACasperSDKEngine
import com.didi.casper.core.network.client.CANetwork
import com.didi.casper.core.render.CARenderEngineManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * Casper 卡片管理：向卡片服务（[com.didi.casper.core.config.CACasperNetConfig] 的 Casper 域名 + Agent Card 接口）
 * 请求卡片，交给注册的渲染引擎渲染；持有卡片可调用的本地 handler
 */
class CACasperManager(val context: Context, val config: CACasperManagerConfig) {

    val handlers = mutableMapOf<String, (Any?, Any?) -> Unit>()

    private val renderEngineManager = CARenderEngineManager(config)

    /**
     * Registering a name again replaces its handler; dismiss clears them all.
     */
    fun registerHandler(name: String, handler: (Any?, Any?) -> Unit) {
        handlers[name] = handler
    }

    /**
     * 请求卡片：服务端返回 errno 为 0 时取 data.cards 的第一张，失败或超时为 null
     */
    suspend fun fetchCard(cardId: String): CACasperCardModel? {
        // runCatching is inline, so the bare returns inside leave fetchCard itself, and anything
        // thrown is logged and gives null.
        val cards = runCatching {
            val netConfig = CACasperSDKEngine.cACasperConfig.netConfig
            val url = netConfig.casperHost + netConfig.agentCardPath + "?card_id=" + Uri.encode(cardId)
            // This is null on timeout and also when the download brings no data, because CANetwork
            // turns failures into an empty response.
            val body = withTimeoutOrNull(config.timeout) {
                withContext(Dispatchers.IO) { CANetwork.download(url).data }
            } ?: return null
            val json = JSONObject(String(body))
            // A missing errno reads as -1, so only an explicit 0 passes.
            if (json.optInt("errno", -1) != 0) {
                CALogger.log("fetchCard $cardId errno: ${json.optInt("errno", -1)} ${json.optString("errmsg")}")
                return null
            }
            json.optJSONObject("data")?.optJSONArray("cards") ?: return null
        }.getOrElse {
            CALogger.log(it)
            return null
        }
        return withContext(Dispatchers.Default, ParseCardsSuspendLambda(cards)).firstOrNull()
    }

    /**
     * 用 [data] 渲染卡片，渲染出的视图也记在卡片上
     */
    suspend fun renderCard(card: CACasperCardModel, data: Map<String, Any?>): View? {
        // The plus replaces any "data" entry from the server, e.g. {title, data:old} becomes
        // {title, data:new}; a null cardMap starts empty.
        val model = CACasperCardModel(card.cardId, card.cardType, card.engineName, card.cardMap.orEmpty() + ("data" to data), card.trackParams)
        // The view is stored on the card passed in, not on the copy, and only when rendering
        // returned one.
        return renderEngineManager.renderView(context, model, null)?.also { card.view = it }
    }

    fun dismiss() {
        handlers.clear()
        renderEngineManager.destoryResource()
    }
}
