/*
 * Shows the reward list's header row, with a title on the left and a jump link on the right. build
 * inflates the layout. bind checks the item type and then calls refresh, which caches the Head and
 * fills both texts. onClick reads the cached jumpUrl, so a tap before any bind does nothing.
 */
package com.peltelin.driver.home.component.mainview.viewholder.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.peltelin.driver.home.model.HomeRewardInfo
import com.peltelin.driver.util.Tracker
import com.peltelin.driver.util.UrlBuilder

/**
 * 首页奖励列表的头部
 * 左侧标题，右侧跳转入口
 */
class HomeRewardListHeaderViewHolder(itemView: View) :
    HHHomeListAdapter.AbsViewHolder(itemView), View.OnClickListener {

    companion object {
        private val LAYOUT_ID =
            R.layout.hh_main_layout_home_reward_list_header

        fun build(layoutInflater: LayoutInflater, group: ViewGroup?): HomeRewardListHeaderViewHolder {
            val view = layoutInflater.inflate(LAYOUT_ID, group, false)
            return HomeRewardListHeaderViewHolder(view)
        }
    }

    private var _data: HomeRewardInfo.Data.Head? = null
    private val mTitleTv = itemView.findViewById<KfTextView>(R.id.tv_title)
    /**
     * Registering the holder itself as the click listener routes taps on the link text to onClick.
     */
    private val mAllTv = itemView.findViewById<KfTextView>(R.id.tv_all).apply {
        setOnClickListener(this@HomeRewardListHeaderViewHolder)
    }


    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // A mismatched type throws in debug mode but only shows a toast otherwise, leaving the row
        // unchanged.
        if (itemData.type != 7) {
            val errorMsg = "The type(${itemData.type}) mismatch, expect type is 7"
            when {
                AppInfoService.getInstance().isDebugMode() -> throw IllegalStateException(errorMsg)
                else -> ToastService.getInstance().showToast(errorMsg)
            }
        } else {
            refresh(itemData.data as HomeRewardInfo.Data.Head)
        }
    }

    private fun refresh(data: HomeRewardInfo.Data.Head) {
        // Skips redrawing when a Head equal to the cached one is bound again.
        if (data == _data) {
            return
        }
        _data = data
        mTitleTv.text = data.title
        mAllTv.text = data.jumpText ?: ""
        val jumpUrl = data.jumpUrl
        // The arrow icon appears only when the url is non-empty. A null or empty url clears it,
        // though the jump text is still shown.
        if (jumpUrl == null || StringUtils.isEmpty(jumpUrl)) {
            mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            mAllTv.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.hh_main_ic_home_reward_more, 0
            )
        }
    }

    override fun onClick(v: View) {
        // A missing Head or a null jumpUrl returns here without opening anything or reporting.
        val h5Url: String = this._data?.jumpUrl ?: return
        val uriBuilder = UrlBuilder(h5Url).apply {
            // Each opened url gets the extra parameter fr=1 before routing, and the tracker report
            // follows the open.
            addParam("fr", "1")
        }
        UrlRouter.getInstance()
            .openUrl(itemView.context, uriBuilder.build())
        Tracker.report()
    }
}
