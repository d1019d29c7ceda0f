/*
 * Holds a parsed network response whose optional payload yields display text and a show duration,
 * each falling back to a default when the server leaves it out.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.R
import java.io.Serializable

class DrunkReportResult(
    @SerializedName("data")
    val data: Data?,
) : BaseNetResponse() {
    class Data(
        @SerializedName("icon_url")
        val iconUrl: String?,

        @SerializedName("content")
        val rawContent: String?,

        @SerializedName("show_time")
        val showDurationInSecond: Int? = DefaultShowDurationInSecond,

        ) : Serializable {

        /**
         * Null content is replaced by the localized success tip, looked up through the app context
         * on every read; an empty string is kept as it is.
         */
        val content: String
            get() = rawContent ?: ContextProviderService.getInstance().context.getString(R.string.hh_main_drunk_report_succeed_tips)

        /**
         * Falls back to the default when the duration is missing or not positive.
         */
        val validShowDurationInSecond: Int
            get() = if (showDurationInSecond != null && showDurationInSecond > 0) showDurationInSecond else DefaultShowDurationInSecond

        companion object {
            /**
             * Serves as both the constructor default and the fallback, so a show_time of 0 or -2
             * gives 3 seconds.
             */
            private const val DefaultShowDurationInSecond: Int = 3
        }
    }
}
