/*
 * Shows the home platform rules card: build creates a HomePlatformRulesView in code from the
 * parent's context, and bind passes a type-12 ServInfo item into it.
 */
package com.didi.sdk.business.core.home.component.viewholder.protocol

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.protocol.HomePlatformRulesView
import com.peltelin.driver.home.model.HomePageInfo

/**
 * 首页平台规则卡片的ViewHolder
 */
class HomePlatformRulesViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    /**
     * Throws ClassCastException at construction unless itemView is a HomePlatformRulesView, which
     * build guarantees.
     */
    private val _view = itemView as HomePlatformRulesView

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Both the type and the data class are checked, so a mismatched payload takes the error
        // branch instead of failing the cast.
        if (itemData.type == 12 && itemData.data is HomePageInfo.ServInfo) {
            _view.bindServInfo(itemData.data as HomePageInfo.ServInfo)
        } else {
            if (AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 12")
            }
        }
    }

    companion object {

        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomePlatformRulesViewHolder {

            return HomePlatformRulesViewHolder(
                HomePlatformRulesView(root.context)
            )
        }
    }
}
