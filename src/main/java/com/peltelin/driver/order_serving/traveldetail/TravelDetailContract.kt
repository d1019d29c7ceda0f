package com.peltelin.driver.order_serving.traveldetail

import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse

/** The travel detail page: its presenter and view. */
interface TravelDetailContract {

    interface Presenter {
        fun onEndOffClicked()
        fun getSerialInfo(): NTripInfoResponse.SerialInfo?
    }

    interface View
}
