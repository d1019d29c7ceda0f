/*
 * Wraps the two drunk-report network calls made through DrunkReportTripFlowRequester and turns
 * each raw response into a success or failure callback. A response counts as success only when it
 * is non-null, its errno is 0 and its data is non-null. Every other response, and every network
 * error, goes to the failure method. Reporting checks its three arguments before any request is
 * sent, so empty input fails at once. TripInfoPageReportCallback adds a broadcast on success.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

class DrunkReportHelper private constructor() {

    /**
     * Abstract because it supplies only the success half: subclasses still implement
     * onReportFailed, and an override of onReportSucceed replaces the broadcast unless it calls
     * super.
     */
    abstract class TripInfoPageReportCallback: ReportCallback {

        override fun onReportSucceed(info: DrunkReportResult.Data) {
            BroadcastUtils.sendBroadcast(DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }

    }

    interface RequestReportInfoCallback {

        fun onGetReportInfo(info: DrunkReportInfo.Data)

        fun onGetReportInfoFailed()

    }

    interface ReportCallback {

        fun onReportSucceed(info: DrunkReportResult.Data)

        fun onReportFailed()

    }

    companion object {
        internal const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"
        internal const val REPORT_LOADING_TIMEOUT = 6000L
        internal const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3

        /**
         * A nonzero errno, missing data and a request error all end in the same
         * onGetReportInfoFailed, so the caller cannot tell them apart.
         */
        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {

            DrunkReportTripFlowRequester.requestReportInfo(
                orderId,
                object : NetRequestCallback<DrunkReportInfo> {
                    override fun onReceiveResponse(id: String?, info: DrunkReportInfo?) {
                        if (info != null && info.errno == 0 && info.data != null) {
                            callback.onGetReportInfo(info.data!!)
                        } else {
                            callback.onGetReportInfoFailed()
                        }
                    }

                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        callback.onGetReportInfoFailed()
                    }
                })
        }


        @JvmStatic
        fun report(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            // The cast is required, since without it this call would resolve back to this more
            // specific overload and recurse forever.
            report(orderId, questionId, answerType, callback as ReportCallback)

        }

        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // A null or empty orderId, questionId or answerType stops here before any request,
            // which is also what makes the non-null assertions below hold.
            if (StringUtils.isEmpty(orderId) || StringUtils.isEmpty(questionId) || StringUtils.isEmpty(
                    answerType
                )
            ) {
                BusinessApi.getInstance().log(
                    "",
                    "report cancel"
                )
                // In this branch failure is delivered synchronously, before report returns.
                callback.onReportFailed()
                return
            }

            DrunkReportTripFlowRequester.report(
                orderId!!,
                questionId!!,
                answerType!!,
                object :NetRequestCallback<DrunkReportResult> {
                    override fun onReceiveResponse(id: String?, result: DrunkReportResult?) {
                        // Same success rule as the info request, so a response with errno 0 but
                        // null data still ends in onReportFailed.
                        if (result != null && result.errno == 0 && result.data != null) {
                            callback.onReportSucceed(result.data!!)
                        } else {
                            callback.onReportFailed()
                        }
                    }
                     override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        callback.onReportFailed()
                    }
                })
        }
    }
}
