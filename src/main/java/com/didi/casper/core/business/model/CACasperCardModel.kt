/*
 * Card data from the server plus the view rendered for it. cardKey joins id and type, e.g.
 * "c1_banner", or "null_null" when both are null; monitorParams holds the id and engine.
 */
package com.didi.casper.core.business.model

import android.view.View

/**
 * Casper 卡片数据
 *
 * @param cardMap 服务端下发的卡片原始数据
 */
class CACasperCardModel(
    val cardId: String?,
    val cardType: String?,
    val engineName: String?,
    val cardMap: Map<String, Any?>?,
    val trackParams: Map<String, Any?> = emptyMap()
) {
    /** 渲染出的卡片视图 */
    var view: View? = null

    val cardView: View?
        get() = view

    val cardKey: String
        get() = "${cardId}_${cardType}"

    val monitorParams: Map<String, Any?>
        get() = mapOf("card_id" to cardId, "engine" to engineName)
}
