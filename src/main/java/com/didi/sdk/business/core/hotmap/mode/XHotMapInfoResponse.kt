package com.didi.sdk.business.core.hotmap.mode

import com.google.gson.annotations.SerializedName

/** The hot-map page info the server returns. */
class XHotMapInfoResponse {

    class XHotMapInfo {

        /** The news broadcast banner on top of the panel. */
        class TopBanner(
            @SerializedName("background_color") val backgroundColor: String?,
            @SerializedName("background_color_end") val backgroundColorEnd: String?,
            @SerializedName("icon") val icon: String?,
            @SerializedName("title") val title: String?
        )

        /** An extra info icon of the top card; a tap shows its bubble. */
        class ExtInfo(
            @SerializedName("icon") val icon: String?,
            @SerializedName("bubble_text") val bubbleText: String?
        )
    }
}
