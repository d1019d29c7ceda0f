/*
 * Renders one card of selector orders inside a MultiType list. onBindViewHolder fills the header
 * icon and "more" text, and wires the more area to record a click and open the order selector. It
 * then puts the card's orders into an inner vertical RecyclerView through a nested
 * MultiTypeAdapter, which SelectorOrderViewBinder renders. Divider flags are set on the orders
 * before they reach that adapter.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonCyborgOrderCardLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class CommonCyborgOrderViewBinder(private val mContext: Context) : ItemViewBinder<StateDetectSelectorOrderListResponse.Data, CommonCyborgOrderViewBinder.ViewHolder>() {
	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		val binding = HhStateDetectionItemCommonCyborgOrderCardLayoutBinding.inflate(inflater, parent, false)
		return ViewHolder(binding)
	}

	/**
	 * These live on the binder, not on each ViewHolder, so every card this binder binds gets this
	 * same adapter and the same item list.
	 */
	private val multiTypeAdapter = MultiTypeAdapter()
	private val items = arrayListOf<Any>()

	override fun onBindViewHolder(holder: ViewHolder, item: StateDetectSelectorOrderListResponse.Data) {
		// A null or empty order list returns here, leaving the holder's views as last bound and
		// recording no show event.
		if (item.selectorOrders.isNullOrEmpty()) return
		StateDetectTracker.trackShow()
		multiTypeAdapter.register(StateDetectSelectorOrderListResponse.SelectorOrder::class.java, SelectorOrderViewBinder(mContext))
		holder.binding.run {
			headIcon.setImageUrl(item.headIconUrl)
			txHeadMore.text = item.moreText
			moreLayout.setOnClickListener {
				StateDetectTracker.trackMoreClick()
				// The safe cast gives null when mContext is not an Activity.
				OrderSelectorApi.getInstance().show(mContext as? Activity)
			}
			recyclerView.run {
				layoutManager = KfLinearLayoutManager(mContext)
				isFocusableInTouchMode = false
				adapter = multiTypeAdapter
			}
		}
		// Every order except the last one shows a divider
		item.selectorOrders.forEachIndexed { index, selectorOrder ->
			selectorOrder.showDivider = index != item.selectorOrders.lastIndex
		}
		// Clearing first replaces the previous card's orders rather than appending. For example, 3
		// orders leave showDivider true on indices 0 and 1 and false on 2.
		items.clear()
		items.addAll(item.selectorOrders)
		multiTypeAdapter.items = items
		// A full refresh is requested because the whole item list may have changed.
		multiTypeAdapter.notifyDataSetChanged()
	}

	class ViewHolder(
		val binding: HhStateDetectionItemCommonCyborgOrderCardLayoutBinding,
	) : RecyclerView.ViewHolder(binding.root)
}
