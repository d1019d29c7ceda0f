/*
 * Binds the home list's header row to a HomeHeaderContainerView. The adapter gets the holder from
 * build, which creates that view in code and does not use the inflater. bind passes HeaderInfo to
 * the view, and bindPartial forwards payload maps to it unchanged.
 */
package com.peltelin.driver.home.component.mainview.viewholder.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.peltelin.driver.home.component.mainview.widgets.header.HomeHeaderContainerView
import com.peltelin.driver.home.model.HomePageInfo

class HomeHeaderViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {
    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeHeaderViewHolder {
            val view = HomeHeaderContainerView(root.context)
            return HomeHeaderViewHolder(view)
        }
    }

    private val view = itemView as HomeHeaderContainerView

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Only an item of type 0 that carries HeaderInfo is bound. Any other item throws in debug
        // mode and is silently ignored otherwise, so the view keeps its previous content.
        if (itemData.type == 0 && itemData.data is HomePageInfo.HeaderInfo) {
            view.bind(itemData.data as HomePageInfo.HeaderInfo)
        } else if (AppInfoService.getInstance().isDebugMode()) {
            throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 0")
        }
    }

    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        view.bindPartial(payloads)
    }
}
