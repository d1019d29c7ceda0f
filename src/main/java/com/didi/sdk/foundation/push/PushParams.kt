package com.didi.sdk.foundation.push

/**
 * Request parameters of the push module: the set values as text.
 */
object PushParams {

    @JvmStatic
    fun fromMap(map: Map<String, Any?>): Map<String, String> =
        map.filterValues { it != null }.mapValues { it.value.toString() }
}
