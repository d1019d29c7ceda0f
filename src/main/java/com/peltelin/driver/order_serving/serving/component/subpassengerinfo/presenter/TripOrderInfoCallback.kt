/*
 * Turns a trip-info network response into one success or failure call on the listener. It picks
 * out the order whose id matches the one given at construction.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse

class TripOrderInfoCallback(private val listener: SubPassengerInfoPresenter.OnGetOrderInfoListener, private val orderId: String): NetRequestCallback<NTripInfoResponse> {
    override fun onReceiveResponse(requestId: String?, result: NTripInfoResponse?) {
        // A null body or any nonzero errno counts as failure before the order list is searched.
        if (result == null || result.errno != 0) {
            listener.onFail()
            return
        }
        // Takes the first matching order. A null travel_list or order_list gives null, and so a
        // failure.
        val orderInfo: NTripInfoResponse.OrderInfo? = result.travel_list?.order_list?.find {
            it.orderId == orderId
        }
        if (orderInfo == null){
            listener.onFail()
            return
        }
        listener.onSuccess(orderInfo)
    }

    override fun onReceiveError(requestId: String?, failure: BaseNetResponse?) {
        listener.onFail()
    }
}
