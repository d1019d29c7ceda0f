/*
 * Fragment page whose view is one TextView showing the params_oid argument; the text stays empty
 * when the arguments or that key are missing. PageNavigator.forward can open it.
 */
package com.peltelin.driver.order_serving.traveldetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * 行程详情页：参数 params_oid 为要展示的订单
 */
class TravelDetailPage : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = arguments?.getString("params_oid") }
}
