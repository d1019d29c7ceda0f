/*
 * Shows one home message as a card with a tag label, title, formatted text and a left-side
 * picture. The constructor looks up the four child views once and makes this holder the click
 * listener for the whole card. refresh fills the views from an HHHomeMsg and keeps that message,
 * and a click passes the kept message to performCardClick.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.tools.utils.TextFormatUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

class HomePicMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView), View.OnClickListener {
    private val labelView: KfTextView
    private val titleView: KfTextView
    private val contentView: KfTextView
    private val picView: NetImageView

    companion object {
        private val LAYOUT_ID = R.layout.hh_home_layout_pic_msg_cardview

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomePicMsgViewHolder {
            val view = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomePicMsgViewHolder(view)
        }
    }

    /**
     * The message drawn now; null until the first refresh, and read again by onClick.
     */
    private var msgHH: HHHomeMsg? = null


    init {
        labelView = itemView.findViewById(R.id.msg_card_label_view)
        titleView = itemView.findViewById(R.id.tv_titlebar_title)
        contentView = itemView.findViewById(R.id.multiLineTextView)
        picView = itemView.findViewById(R.id.iv_card_with_pic)

        itemView.setOnClickListener(this)
    }


    override fun refresh(msgHH: HHHomeMsg) {
        // Does nothing when the incoming message equals (==) the one already shown, so repeated
        // binds do not reload the picture.
        if (msgHH == this.msgHH) {
            return
        }
        this.msgHH = msgHH

        refreshTagView(msgHH.mTag, labelView)

        // A null title or text becomes an empty string, and the text is formatted using the app's
        // right-to-left flag.
        titleView.text = msgHH.mTitle ?: ""
        contentView.text = TextFormatUtil.format(msgHH.mText ?: "", AppInfoService.getInstance().isRtl())

        picView.loadImage(msgHH.mLeftPicUrl)
    }


    override fun onClick(v: View) {
        when (v.id) {
            itemView.id -> {
                performCardClick(msgHH!!)
            }
        }
    }
}
