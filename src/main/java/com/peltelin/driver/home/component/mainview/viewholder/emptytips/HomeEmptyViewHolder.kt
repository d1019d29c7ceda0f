/*
 * Provides a home-list row that only shows an inflated empty-state layout; it holds no data, so
 * bind ignores its item and position, and build is how one is created for a parent.
 */
package com.peltelin.driver.home.component.mainview.viewholder.emptytips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.peltelin.driver.R
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType

class HomeEmptyViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // do nothing
    }


    companion object {
        /**
         * Passing false makes inflate return the new row rather than root, and leaves attaching it
         * to the list; root only lends layout params.
         */
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            return HomeEmptyViewHolder(
                layoutInflater.inflate(
                    R.layout.hh_main_layout_home_empty_view, root, false
                )
            )
        }
    }
}
