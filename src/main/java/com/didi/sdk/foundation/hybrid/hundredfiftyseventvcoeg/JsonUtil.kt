/*
 * Helpers that build a new JSON object from a source's top-level entries plus one extra entry, and
 * turn a JSON object into text; both accept null.
 */
package com.didi.sdk.foundation.hybrid.hundredfiftyseventvcoeg

import kotlin.jvm.JvmStatic

import org.json.JSONObject

class JsonUtil {
    companion object {
        @JvmStatic
        fun copyFrom(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            return try {
                val result = JSONObject()
                // A null source gives an object that holds only the extra entry.
                src?.let {
                    it.keys()?.let {
                        while (it.hasNext()) {
                            val key = it.next()
                            result.put(key, src.opt(key))
                        }
                    }
                }
                // Put last, so it replaces any copied key of the same name; any throw makes the
                // method return null.
                result.put(extras.first, extras.second)
                result
            } catch (ex: Throwable) {
                null
            }
        }

        @JvmStatic
        fun toString(json: JSONObject?): String? = json?.toString()
    }
}
