/*
 * Binds one recommended hot place to a shared list-row layout. The title, subtitle and optional
 * divider come from the item, and a tap on the row passes the item with its current list position
 * to the callback the card supplies.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.tools.widgets.KfTextView
import me.drakeet.multitype.ItemViewBinder

/** One hot place row of the hot-map recommendation card; a tap hands the place and its row position to [onItemClick]. */
class HotMapItemViewBinder(
    private val mContext: Context,
    private val onItemClick: (MapServiceProvider.NavInfo?, Int) -> Unit
) : ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData.Item, HotMapItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflated with the parent so it gets that parent's layout params, but not attached,
        // because RecyclerView attaches rows itself.
        return ViewHolder(inflater.inflate(R.layout.hh_state_detection_item_common_list_row, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectHotMapRecommendResponse.RecommendData.Item) {
        holder.txTitle.text = item.title
        holder.txContent.text = item.subTitle
        holder.divider.visibility = if (item.showDivider) View.VISIBLE else View.GONE
        // The position is looked up when the tap happens, not at bind time, so a row that has
        // moved since binding still reports where it now is.
        holder.itemView.setOnClickListener { onItemClick(item, getPosition(holder)) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txTitle: KfTextView = itemView.findViewById(R.id.tx_title)
        val txContent: KfTextView = itemView.findViewById(R.id.tx_content)
        val divider: View = itemView.findViewById(R.id.divider)
    }
}
