package com.didi.sdk.business.core.hotmap.mode

import com.google.gson.annotations.SerializedName

/** The guide bubble of a recommendation card. */
class RecommendGuideInfo {
    @SerializedName("text")
    var guideText: String? = null
}
