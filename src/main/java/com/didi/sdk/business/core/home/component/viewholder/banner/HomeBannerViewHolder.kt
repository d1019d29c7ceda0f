/*
 * Shows a swipeable banner carousel as one row of the home list and routes taps on its items. The
 * adapter calls bind for a full bind, which accepts only item type 11, or bindPartial with a "dt"
 * payload. Both go through refresh, which logs every item each time and then resets the carousel
 * only when the list has changed. mBannerList is the one list handed to the carousel and is
 * refilled in place. Taps come back through OnBannerClick into handleBannerClick, which logs the
 * item and opens its link by link type.
 */
package com.didi.sdk.business.core.home.component.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.ErrorReporter as ErrorLogService
import com.didi.sdk.business.api.UrlRouter as H5JumpService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PageJumpService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.HomeStatistics
import com.didi.sdk.business.view.banner.HhBannerView
import com.didi.sdk.business.api.AppInfoService as ModeUtils
import com.youth.banner.listener.OnBannerListener

class HomeBannerViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView), OnBannerListener<HhBannerView.BannerItemData> {

    companion object {
        private val LAYOUT_ID = R.layout.hh_home_layout_reward_banner_carousel_item
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeBannerViewHolder {
            val view = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeBannerViewHolder(view)
        }
    }

    private val mBannerView: HhBannerView
    /**
     * Owned by this holder and passed to the banner view; refresh clears and refills it rather
     * than replacing it.
     */
    private var mBannerList: MutableList<HhBannerView.BannerItemData> = mutableListOf<HhBannerView.BannerItemData>()
    override fun OnBannerClick(itemData: HhBannerView.BannerItemData, position: Int) {
        handleBannerClick(itemData, position)
    }

    init {
        mBannerView = itemView.findViewById(R.id.iv_reward_banner)
        mBannerView.setOnBannerListener(this)
    }

    override fun bindPartial(payloads: Map<String, Any>) {
        // The "dt" value must be a BannerInfo, or the cast throws; without that key the row keeps
        // its current content.
        val wrapInfo = payloads["dt"]
        if (wrapInfo != null) {
            refresh(wrapInfo as HomePageInfo.BannerInfo)
        }
    }

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // For a wrong type, debug builds throw at once, while release builds report the message
        // and leave the row unchanged.
        if (itemData.type != 11) {
            val msg = "The type(${itemData.type}) mismatch, expect type is 11"
            if (AppInfoService.getInstance().isDebugMode()) {
                throw IllegalStateException(msg)
            }
            ErrorLogService.getInstance().report(msg)
        } else {
            refresh(itemData.data as HomePageInfo.BannerInfo)
        }
    }

    private fun refresh(itemData: HomePageInfo.BannerInfo) {
        // Exposure logs go out for each item on every refresh, even when the list compare below
        // skips the view update.
        itemData.list?.let {
            for (item in it) {
                val logData = item.logData as Map<String, Object>
                HomeStatistics.sendLog(logData, "", LocationService.getInstance().getCityId(), DriverInfoService.getInstance().getDriverId())
            }
        }
        // Kotlin == compares list contents, so a new list with equal items keeps the carousel as
        // is; a null list never matches, so the carousel is set to an empty list.
        if (mBannerList == itemData.list) return
        mBannerList.clear()
        itemData.list?.let { mBannerList.addAll(it) }
        mBannerView.setData(mBannerList)
    }

    fun handleBannerClick(itemData: HhBannerView.BannerItemData, position: Int) {
        // When isNorthMode returns true, taps are ignored entirely, with no log and no navigation.
        if (!ModeUtils.isNorthMode()) {
            // Every carousel item is assumed to be a HomeRewardInfo.Banner.Item; any other item
            // type throws here.
            val item: HomeRewardInfo.Banner.Item = itemData as HomeRewardInfo.Banner.Item
            HomeStatistics.sendLog(item.logData as Map<String, Any>, "")
            val jumpUrlType = item.jumpUrlType
            if (jumpUrlType != null) {
                // Only "h5" and "applets" navigate; any other or null type just logs the click.
                when (jumpUrlType) {
                    "h5" -> H5JumpService.getInstance().open(itemView.getContext(), item.jumpUrl)
                    "applets" -> PageJumpService.getInstance().jumpToApplets(item.jumpUrl)
                }
            }
        }
    }
}
