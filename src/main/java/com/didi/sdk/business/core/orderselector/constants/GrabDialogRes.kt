package com.didi.sdk.business.core.orderselector.constants

import com.google.gson.annotations.SerializedName

/** One step of the grab-in-progress dialog: a tip, its animation and how long it stays. */
class GrabDialogRes(
    @SerializedName("text") val text: String?,
    @SerializedName("anim_url") val animUrl: String?,
    @SerializedName("duration") val duration: Long
)
