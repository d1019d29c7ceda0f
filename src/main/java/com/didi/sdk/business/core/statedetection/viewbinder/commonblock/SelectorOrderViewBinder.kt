/*
 * Binds one selector order to the same list-row layout the hot-map card uses, filling title,
 * subtitle and divider from the order. When a grab callback was given, the whole row becomes
 * tappable.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.tools.widgets.KfTextView
import me.drakeet.multitype.ItemViewBinder

/** One order row of the cyborg-order card; in the order hall a tap grabs it ([onGrab]). */
class SelectorOrderViewBinder(
    private val mContext: Context,
    private val onGrab: ((StateDetectSelectorOrderListResponse.SelectorOrder) -> Unit)? = null
) :
    ItemViewBinder<StateDetectSelectorOrderListResponse.SelectorOrder, SelectorOrderViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.hh_state_detection_item_common_list_row, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectSelectorOrderListResponse.SelectorOrder) {
        holder.txTitle.text = item.title
        holder.txContent.text = item.subTitle
        // The divider shows only when the order's showDivider is true; otherwise it is GONE and
        // takes no space.
        holder.divider.visibility = if (item.showDivider) View.VISIBLE else View.GONE
        // With no onGrab this binder sets no click listener. With one, a tap hands over the order
        // bound here.
        onGrab?.let { grab -> holder.itemView.setOnClickListener { grab(item) } }
    }

    /**
     * Holds the row's views, looked up once per created row rather than on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txTitle: KfTextView = itemView.findViewById(R.id.tx_title)
        val txContent: KfTextView = itemView.findViewById(R.id.tx_content)
        val divider: View = itemView.findViewById(R.id.divider)
    }
}
