/*
 * Reads one dispatch type's grab-dialog steps from an Apollo toggle parameter as JSON, returning
 * an empty list whenever anything is off or unparsable.
 */
package com.didi.sdk.business.core.orderselector.constants

import com.didichuxing.apollo.sdk.Apollo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The steps of the grab-in-progress dialog, per order dispatch type, as the toggle server sends them. */
object GrabDialogResHelper {
    private const val TOGGLE = "hhdriver_orderselector_grab_loading_res"

    @JvmStatic
    fun getResList(orderDispatchType: Int): List<GrabDialogRes> {
        val toggle = Apollo.getToggle(TOGGLE)
        if (!toggle.allow()) return emptyList()
        // Per-type key, e.g. type 2 reads res_list_2.
        val json = toggle.experiment.getStringParam("res_list_$orderDispatchType", "")
        if (json.isNullOrEmpty()) return emptyList()
        return try {
            // A JSON null parses to null, mapped to empty.
            Gson().fromJson<List<GrabDialogRes>>(json, object : TypeToken<List<GrabDialogRes>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
