/*
 * Turns the server's cards array into card models in array order, skipping entries that are not
 * objects.
 */
package com.didi.casper.core.business.model

import org.json.JSONArray
import org.json.JSONObject

/**
 * 解析服务端下发的卡片列表，无 card_id 的项被跳过
 */
fun parseCards(jsonArray: JSONArray): List<CACasperCardModel> {
    val cards = mutableListOf<CACasperCardModel>()
    for (i in 0 until jsonArray.length()) {
        val item = jsonArray.optJSONObject(i) ?: continue
        val cardId = item.optString("card_id")
        // optString returns an empty string for a missing card_id, so those entries are dropped.
        if (cardId.isEmpty()) continue
        cards.add(
            CACasperCardModel(
                cardId = cardId,
                cardType = item.optString("card_type"),
                engineName = item.optString("engine"),
                cardMap = item.toMap(),
                trackParams = item.optJSONObject("track")?.toMap() ?: emptyMap()
            )
        )
    }
    return cards
}

/**
 * Nested objects are converted recursively, while arrays and JSON nulls stay as org.json values
 * (JSONArray, JSONObject.NULL).
 */
private fun JSONObject.toMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    keys().forEach { key ->
        val value = opt(key)
        map[key] = if (value is JSONObject) value.toMap() else value
    }
    return map
}
