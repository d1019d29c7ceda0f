/*
 * Shows a home message as a card with a picture: the label tag, title, styled body text and
 * left-side image come from the bound HHHomeMsg. Tapping the card passes that message to
 * performCardClick. refresh is the only place that stores the message, and it skips rebinding when
 * given an equal message again.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.tools.utils.TextStyleUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

class HomePicMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView), View.OnClickListener {

    private val _labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)
    private val _titleView = itemView.findViewById<KfTextView>(R.id.tv_titlebar_title)
    private val _contentView = itemView.findViewById<KfTextView>(R.id.multiLineTextView)
    private val _picView = itemView.findViewById<NetImageView>(R.id.iv_card_with_pic)

    /**
     * Written only by refresh and read by onClick, so it stays null until the first refresh.
     */
    private var _msg: HHHomeMsg? = null

    init {
        itemView.setOnClickListener(this)
    }

    override fun refresh(msg: HHHomeMsg) {
        // == calls equals, so a message equal to the one already bound leaves every view
        // unchanged.
        if (_msg == msg) {
            return
        }
        _msg = msg

        val mTag = msg.mTag

        // fill data...
        refreshTagView(mTag, _labelView)

        // A null title becomes empty text, so a reused card does not keep the previous title.
        _titleView.text = (msg.mTitle ?: "")

        val content = msg.mText ?: ""
        //解析加粗的特殊样式
        val appInfo = AppInfoService.getInstance()
        _contentView.text = TextStyleUtil.parseStyledText(content, appInfo.appContext)

        _picView.loadImage(msg.mLeftPicUrl)
    }

    override fun onClick(v: View) {
        // Only the card's root view gets this listener in init, so this matches taps on the whole
        // card.
        if (v.id == itemView.id) {
            performCardClick(_msg!!)
        }
    }

    companion object {
        private val LAYOUT_ID = R.layout.hh_main_layout_home_pic_msg_cardview

        /**
         * attachToRoot is false: root only supplies layout params and the caller attaches the
         * view.
         */
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomePicMsgViewHolder =
                HomePicMsgViewHolder(layoutInflater.inflate(LAYOUT_ID, root, false))
    }
}
