/*
 * Builds the hall page in code: one title per configured tab, a sort label, and a pull-to-refresh
 * list fed by a multi-type adapter. Each load runs on the main coroutine scope and asks the remote
 * state-detect service for orders sorted by the current sort code. On success it refreshes the
 * sort choices, the label and the rows. Picking a sort in the dialog stores the code and reloads,
 * and a grab response closes the page.
 */
package com.didi.sdk.business.core.orderselector

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.business.core.orderselector.view.widgets.KfSmartRefreshLayout
import com.didi.sdk.business.core.orderselector.view.widgets.dialog.OrderGrabFailDialog
import com.didi.sdk.business.core.orderselector.view.widgets.dialog.OrderGrabLoadingDialog
import com.didi.sdk.business.core.orderselector.view.widgets.dialog.OrderSortTypeDialog
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.SelectorOrderViewBinder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.widgets.KfTextView
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The order hall (订单大厅): a tab per flavor tab, the sort type (a tap picks another), and the cyborg orders the
 * server lists for it, pulled to refresh; a tapped order is grabbed through the broadcast-order grab, with the
 * grab-loading dialog meanwhile and the grab-failed dialog when it is lost.
 */
class OrderSelectorActivity : FragmentActivity(), OrderSortTypeDialog.OnSelectedListener {

    private val adapter = MultiTypeAdapter()
    private val scope = MainScope()
    private lateinit var refreshLayout: KfSmartRefreshLayout
    private lateinit var sortView: KfTextView
    /**
     * Sort choices from the last successful load; the list is empty until one arrives, so the
     * dialog can open with no choices.
     */
    private var sortTypes: List<OrderSelectorSortType> = emptyList()
    /**
     * Server sort code sent with each load; it is 0 until the user picks a sort.
     */
    private var sortType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        for (tab in FlavorConfig.getTabs()) {
            page.addView(KfTextView(this).apply { text = getString(tabTitle(tab)) })
        }
        sortView = KfTextView(this)
        sortView.setOnClickListener {
            // The dialog preselects the choice matching the current code. indexOfFirst gives -1
            // when nothing matches, for example an empty list before the first load, and
            // coerceAtLeast turns that into 0.
            OrderSortTypeDialog.show(supportFragmentManager, sortTypes, this)
                .setSelection(sortTypes.indexOfFirst { it.sortType == sortType }.coerceAtLeast(0))
        }
        page.addView(sortView)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        // Each SelectorOrder row gets this binder, which is handed grab to call for an order.
        adapter.register(StateDetectSelectorOrderListResponse.SelectorOrder::class.java, SelectorOrderViewBinder(this, ::grab))
        list.adapter = adapter
        refreshLayout = KfSmartRefreshLayout(this)
        refreshLayout.setRefreshHeader(RefreshHeaderWrapper(View(this)))
        refreshLayout.setOnRefreshListener { load() }
        refreshLayout.addView(list)
        page.addView(refreshLayout)
        setContentView(page)
        load()
    }

    private fun tabTitle(tab: OrderTabType): Int = when (tab) {
        OrderTabType.HH_SELECTOR -> R.string.hh_home_cyborg_btn_text
    }

    private fun load() {
        scope.launch {
            // Any exception from the request becomes null and is handled like a missing result.
            val data = try {
                StateDetectRemoteBiz().requestCyborgOrder(sortType).selectorOrderList
            } catch (e: Exception) {
                null
            }
            // The pull indicator finishes in both cases, marked failed when data is null; a failed
            // load keeps the old rows, label and sort choices.
            refreshLayout.finishRefresh(data != null)
            if (data == null) return@launch
            // A response without sort types keeps the previous choices instead of clearing them.
            sortTypes = data.sortTypes ?: sortTypes
            // The label shows the name of the choice matching sortType, or null text when none
            // matches, e.g. sortType 0 with no choice coded 0.
            sortView.text = sortTypes.firstOrNull { it.sortType == sortType }?.name
            // A missing order list empties the rows instead of keeping the old ones.
            adapter.items = data.selectorOrders ?: emptyList<Any>()
            adapter.notifyDataSetChanged()
        }
    }

    override fun onSortTypeSelected(item: OrderSelectorSortType, index: Int): Any? {
        sortType = item.sortType
        load()
        return null
    }

    private fun grab(order: StateDetectSelectorOrderListResponse.SelectorOrder) {
        // Marks the order as grabbed from this hall before it is handed to the broadcast-order
        // manager.
        order.isFromHhOrderSelector = true
        val loading = OrderGrabLoadingDialog.show(supportFragmentManager, order.orderType)
        BroadOrderManager.getInstance().strive(order, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                loading.dismiss()
                finish()
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                loading.dismiss()
                // The failure dialog shows the response's errmsg as its content, null when the
                // response is null, with a single acknowledge button.
                val info = DialogServiceProvider.DialogInfo()
                info.title = getString(R.string.hh_orderselector_grab_fail)
                info.content = response?.errmsg
                info.button = arrayListOf(DialogServiceProvider.DialogInfo.DialogButtonInfo().apply {
                    text = getString(R.string.i_know)
                    type = 2
                })
                OrderGrabFailDialog(info).show(this@OrderSelectorActivity)
            }
        })
    }

    override fun onDestroy() {
        // Cancelling the scope stops pending loads from touching views after the page is
        // destroyed.
        scope.cancel()
        super.onDestroy()
    }
}
