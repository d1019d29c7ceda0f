/*
 * Provides a view holder for the home list's empty-state row, inflating a fixed layout whose bind
 * leaves the view unchanged for every item.
 */
package com.didi.sdk.business.core.home.component.viewholder.emptytips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItemViewType

class HomeEmptyViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {
    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            val layoutId = R.layout.hh_home_layout_empty_view
            // Inflating with attachToRoot false leaves attaching the view to the list, which adds
            // holder views itself.
            val view = layoutInflater.inflate(layoutId, root, false)
            return HomeEmptyViewHolder(view)
        }
    }

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {

    }
}
