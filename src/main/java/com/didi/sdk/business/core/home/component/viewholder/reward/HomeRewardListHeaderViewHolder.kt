/*
 * Renders a reward-list header row with a title and an optional link label, whose trailing arrow
 * depends on whether a link exists and on the app mode. bind checks the row type and then hands
 * the header to refresh, which caches it in _data. onClick later reads that cache to open the
 * link, so a click before the first successful bind does nothing.
 */
package com.didi.sdk.business.core.home.component.viewholder.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.peltelin.driver.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.HomeUtils
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.home.util.UrlBuilder
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView

class HomeRewardListHeaderViewHolder(itemView: View)
    : HHHomeListAdapter.AbsViewHolder(itemView), View.OnClickListener {

    private val mTitleTv: KfTextView
    private val mAllTv: KfTextView

    /**
     * Holds the last header shown, so refresh can skip repeated binds and onClick can find the
     * link.
     */
    private var _data: HomeRewardInfo.Data.Head? = null

    init {
        mTitleTv = itemView.findViewById(R.id.tv_title)
        mAllTv = itemView.findViewById(R.id.tv_all)
        mAllTv.setOnClickListener(this)
    }

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Only type 7 carries a Head payload, and the cast below depends on this check.
        if (itemData.type != 7) {
            val msg = "The type(${itemData.type}) mismatch, expect type is 7"
            val appInfoService = AppInfoService.getInstance()
            // A debug build fails fast; otherwise the mismatch is reported and the views keep
            // whatever they showed before.
            if (appInfoService.isDebug()) {
                throw IllegalStateException(msg)
            } else {
                ErrorReporter.getInstance().report(msg)
            }
        } else {
            refresh(itemData.data as HomeRewardInfo.Data.Head)
        }
    }

    private fun refresh(data: HomeRewardInfo.Data.Head) {
        // The check uses equals, so a header equal to the cached one skips all view updates.
        if (data == _data) {
            return
        }
        _data = data
        mTitleTv.text = data.title
        mAllTv.text = data.jumpText ?: ""
        // The "more" arrow is only shown when there is a link to open
        if (data.jumpUrl != null && !StringUtils.isEmpty(data.jumpUrl)) {
            val appInfoService = AppInfoService.getInstance()
            // The arrow icon changes with the app mode, and both icons go in the end (right) slot
            // only.
            if (appInfoService.isFunOrder()) {
                mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.hh_home_ic_fun_order_reward_more, 0)
            } else {
                mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.hh_home_ic_home_reward_more, 0)
            }
        } else {
            // This clears the arrow left from an earlier bind, because holder views are reused
            // across rows.
            mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    companion object {
        private val LAYOUT_ID = R.layout.hh_home_layout_reward_list_header

        fun build(layoutInflater: LayoutInflater, group: ViewGroup?): HomeRewardListHeaderViewHolder {
            val view = layoutInflater.inflate(LAYOUT_ID, group, false)
            return HomeRewardListHeaderViewHolder(view)
        }
    }

    override fun onClick(v: View) {
        // The local copy keeps one snapshot of the mutable field for the null check and the use
        // below.
        val data = _data
        data?.apply {
            jumpUrl?.apply {
                val urlBuilder = UrlBuilder(this)
                // The fr=1 parameter is added to the header's URL before routing, and tracking
                // runs only when a URL was opened.
                urlBuilder.addParam("fr", "1")
                UrlRouter.getInstance().openUrl(itemView.context, urlBuilder.build())
                HomeUtils.Tracker.track()
            }
        }
    }
}
