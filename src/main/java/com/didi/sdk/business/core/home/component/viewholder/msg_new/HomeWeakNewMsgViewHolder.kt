/*
 * Shows a weak-reminder home message as a card in the home list. build inflates the layout,
 * creates the holder and applies a fixed warm color scheme with gradient backgrounds. refresh then
 * fills the title, content and button text from a HomeMsg. A click on the button opens the
 * message's bottom URL, and a click anywhere else on the card goes to performCardClick. Both
 * refresh and onClick read the last bound message stored in _msgHH.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg_new

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.UrlRouter as OpenUrlService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.view.tools.ViewTools
import com.didi.sdk.business.api.ContextProviderService as ApplicationHolder
import com.didi.sdk.tools.utils.ShapeUtils
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 弱提醒消息的卡片样式
 */
open class HomeWeakNewMsgViewHolder(itemView: View) : AbsHomeNewMsgViewHolder(itemView), View.OnClickListener {

    companion object {
        @JvmStatic
        protected val LAYOUT_ID = R.layout.hh_home_layout_weak_msg_cardview

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HHHomeListAdapter.AbsViewHolder {
            val view: View = layoutInflater.inflate(LAYOUT_ID, root, false)
            val homeNewMsgViewHolder = HomeWeakNewMsgViewHolder(view)
            // Styling is applied once, when the holder is created, not on each refresh. A holder
            // made by calling the constructor directly keeps the layout's default look.
            homeNewMsgViewHolder.setFunOrderMsgUI()
            return homeNewMsgViewHolder
        }
    }

    private val cardView = itemView.findViewById<LinearLayout>(R.id.weak_msg_card_container)
    private val titleView = itemView.findViewById<KfTextView>(R.id.weak_msg_title)
    private val contentView = itemView.findViewById<KfTextView>(R.id.weak_msg_content)
    private val btn = itemView.findViewById<KfTextView>(R.id.weak_msg_btn)
    private var _msgHH: HomeMsg? = null

    init {
        btn.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    /**
     * 设置卡片、文字及按钮的配色与背景
     */
    fun setFunOrderMsgUI() {
        // When messages are disabled, the method returns before touching any view, so the layout's
        // own colors and backgrounds stay in place.
        if (!AppInfoService.getInstance().isMsgEnabled) {
            return
        }
        val contextProvider = ContextProviderService.getInstance()
        contextProvider.appContext.let {
            titleView.setTextColor(it.resources.getColor(R.color.color_793F03))
            contentView.setTextColor(it.resources.getColor(R.color.color_793F03))
            btn.setTextColor(it.resources.getColor(R.color.color_793F03))

            val builder: ShapeUtils.Shape.Builder = ShapeUtils.Shape.Builder()
            val gradient: ShapeUtils.Shape = builder.cornerRadius(12).strokeColor(it.resources.getColor(R.color.color_F7DDB7)).strokeWidth(1).startColor(it.resources.getColor(R.color.color_FFF9E5)).endColor(it.resources.getColor(R.color.color_FEFCF7)).gradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM).build()

            ViewTools.setBackground(cardView, R.drawable.hh_home_shape_home_msg_card_bg, false, gradient)

            // The button gets its own shape, with radius 6 instead of the card's 12 and a plain
            // white fill (start and end color are the same), but it keeps the card's stroke color
            // and width of 1.
            val builder2: ShapeUtils.Shape.Builder = ShapeUtils.Shape.Builder()
            val gradient2: ShapeUtils.Shape = builder2.cornerRadius(6).strokeColor(it.resources.getColor(R.color.color_F7DDB7)).strokeWidth(1).startColor(it.resources.getColor(R.color.white)).endColor(it.resources.getColor(R.color.white)).gradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM).build()

            ViewTools.setBackground(btn, R.drawable.hh_home_shape_bg_motorcade_click_view, false, gradient2)
        }
    }

    override fun refresh(msgHH: HomeMsg) {
        // If the incoming message is equal to the one already bound, rebinding is skipped and the
        // current texts are kept.
        if (_msgHH == msgHH) {
            return
        }
        _msgHH = msgHH
        titleView.text = msgHH.mTitle
        contentView.text = msgHH.mText
        // When the message has no bottom part, or its text is empty, the button keeps whatever
        // text it already had.
        msgHH.mBottom?.let {
            if (!TextUtils.isEmpty(it.mText)) {
                btn.text = it.mText
            }
        }
    }

    override fun onClick(view: View?) {
        view?.id?.let {
            when (it) {
                R.id.weak_msg_btn -> {
                    // A button click does nothing when no message is bound or the message has no
                    // bottom URL.
                    _msgHH?.mBottom?.mUrl?.let { itUrl ->
                        OpenUrlService.getInstance().openUrl(ApplicationHolder.getInstance().applicationContext, itUrl)
                    }
                }
                itemView.id -> {
                    // This throws if the card is clicked before refresh has bound a message.
                    performCardClick(_msgHH!!)
                }
            }
        }
    }
}
