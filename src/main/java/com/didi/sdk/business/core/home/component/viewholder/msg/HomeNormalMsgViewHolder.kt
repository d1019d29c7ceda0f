/*
 * Holder for a normal message card. refresh copies the title and text and shows the bottom button
 * only when its text is non-empty. Clicks on the button and on the card both come to onClick and
 * are routed by view id to the base class's button or card action.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.view.View
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView

/** A normal message card: title, text and an optional bottom button. */
open class HomeNormalMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView), View.OnClickListener {

    companion object {
        /**
         * HHHomeListAdapter inflates this layout itself before calling the constructor, so the
         * view ids looked up below must exist in it.
         */
        val LAYOUT_ID: Int = R.layout.hh_main_layout_home_weak_msg_cardview
    }

    private val titleView: KfTextView = itemView.findViewById(R.id.motorcade_title)
    private val contentView: KfTextView = itemView.findViewById(R.id.motorcade_content)
    private val clickTxt: KfTextView = itemView.findViewById(R.id.click_txt)
    /**
     * Stays null until the first refresh.
     */
    private var msgHH: HHHomeMsg? = null

    init {
        clickTxt.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    override fun refresh(msgHH: HHHomeMsg) {
        // HHHomeMsg has no equals, so this is an identity check: binding the same object again
        // skips every update.
        if (msgHH == this.msgHH) {
            return
        }
        this.msgHH = msgHH
        titleView.text = msgHH.mTitle
        contentView.text = msgHH.mText
        val bottomText = msgHH.mBottom?.mText
        clickTxt.visibility = if (StringUtils.isEmpty(bottomText)) View.GONE else View.VISIBLE
        clickTxt.text = bottomText
    }

    override fun onClick(v: View) {
        // A click that arrives before any message is bound does nothing.
        val msg = msgHH ?: return
        when (v.id) {
            R.id.click_txt -> performButtonClick(msg)
            // Compared after click_txt, so only a click on the card itself reaches the card
            // action.
            itemView.id -> performCardClick(msg)
        }
    }
}
