/*
 * Shows the state detection page as one RecyclerView whose MultiTypeAdapter picks a card binder by
 * item class. onCreate attaches the view-model observers before calling startLoading and
 * startDetect, and each update replaces the whole item list, so the no-network card and the result
 * cards never appear together.
 */
package com.didi.sdk.business.core.statedetection

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonCyborgOrderViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHotMapRecommendViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network.NetWorkBlockViewBinder
import com.didi.sdk.business.core.statedetection.viewmodel.StateDetectViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The state detection page (出车检测): starts the detection; when its result arrives ([StateDetectViewModel.handlePush])
 * the cyborg orders and the hot-map recommendation are shown; a failed or timed-out detection shows the no-network card.
 */
class StateDetectionActivity : FragmentActivity() {

    private val adapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each item passed to show is matched to a binder by its class, so the lists below hold
        // only these three types.
        adapter.register(StateDetectNoNet::class.java, NetWorkBlockViewBinder())
        adapter.register(StateDetectSelectorOrderListResponse.Data::class.java, CommonCyborgOrderViewBinder(this))
        adapter.register(StateDetectHotMapRecommendResponse.RecommendData::class.java,
            CommonHotMapRecommendViewBinder(this) { _, _ -> HotMapApi.getInstance().openHotMap(this) })
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        setContentView(list)

        val viewModel = ViewModelProvider(this).get(StateDetectViewModel::class.java)
        viewModel.stateDetectStatus.observe(this) {
            if (it == StatusResult.Error || it == StatusResult.Timeout) {
                show(listOf(StateDetectNoNet(getString(R.string.hh_state_detection_no_net_title),
                    getString(R.string.hh_state_detection_no_net_content))))
            }
        }
        // The detection payload itself is not used here; its arrival only triggers the follow-up
        // request.
        viewModel.stateDetectData.observe(this) { viewModel.requestCyborgOrderAndHotMapRecommend(true) }
        viewModel.stateDetectCommonData.observe(this) {
            // Null parts are dropped: with no hot-map recommendation only the order card is shown,
            // and with neither the list becomes empty.
            show(listOfNotNull(it.selectorOrderListResponse, it.hotMapRecommendResponse))
            // Reports success back to the view model after the cards are shown.
            viewModel.successStatus()
        }
        viewModel.startLoading()
        viewModel.startDetect()
    }

    private fun show(items: List<Any>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }
}
