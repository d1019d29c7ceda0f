/*
 * Renders a top-banner panel row. bind casts the item's data to a TopBanner and, if both colors
 * are set, paints a rounded left-to-right gradient behind the container. It then loads the icon
 * with a placeholder and shows the title as HTML, highlighted in the app-wide highlight color. The
 * three views are looked up once, when the holder is built, and reused on every bind.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse
import com.didi.sdk.business.core.hotmap.util.ColorUtil
import com.didi.sdk.foundation.tools.DrawableUtil
import com.didi.sdk.keyreport.tools.DisplayUtil
import com.didi.sdk.tools.utils.StringUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

class BroadcastViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val newsBroadcastContainer = itemView.findViewById<View>(R.id.ll_news_broadcast)
    private val newsBroadCastIcon = itemView.findViewById<NetImageView>(R.id.iv_news_broadcast_icon)
    private val newsBroadcastTv = itemView.findViewById<KfTextView>(R.id.tv_news_broadcast)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // Data of any other type turns into null here, so every banner field read below is read as
        // null.
        val bannerContent = item.data as? XHotMapInfoResponse.XHotMapInfo.TopBanner
        // The gradient background is applied only when both colors are given
        if (!StringUtil.isEmpty(bannerContent?.backgroundColor) &&
            !StringUtil.isEmpty(bannerContent?.backgroundColorEnd)
        ) {
            val bgColor = ColorUtil.parseColor(
                bannerContent?.backgroundColor,
                1.toFloat()
            )
            val bgColorEnd = ColorUtil.parseColor(
                bannerContent?.backgroundColorEnd,
                1.toFloat()
            )
            // The 13 dp corner radius is converted to pixels for the device's density and used for
            // all four corners.
            val radius = DisplayUtil.dp2px(
                newsBroadcastContainer.context,
                13.0f
            ).toFloat()
            newsBroadcastContainer.background = DrawableUtil.createGradient(
                GradientDrawable(),
                bgColor,
                bgColorEnd,
                GradientDrawable.Orientation.LEFT_RIGHT,
                radius,
                radius,
                radius,
                radius
            )
        }

        // The icon URL may be null when the data was not a TopBanner; the placeholder drawable is
        // passed along with it.
        newsBroadCastIcon.loadImage(
            bannerContent?.icon,
            R.drawable.hh_hotmapv2_icon_broadcast_place_holder
        )
        val beforeString = bannerContent?.title
        // The title is first run through highlight with the app-wide color, and the result is then
        // parsed as HTML before it is set on the text view.
        newsBroadcastTv.text = Html.fromHtml(StringUtil.highlight(
            beforeString,
            AppInfoService.getInstance().getHighlightColor()
        ))
    }
}
