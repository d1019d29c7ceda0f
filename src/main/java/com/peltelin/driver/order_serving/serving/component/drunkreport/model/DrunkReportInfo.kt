package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer of the drunk-report question request, asked while waiting for the passenger. */
class DrunkReportInfo(
    @SerializedName("data")
    val data: Data?,
) : BaseNetResponse() {
    class Data(
        @SerializedName("question_id")
        val questionId: String?,

        @SerializedName("question")
        val question: String?,
    ) : Serializable
}
