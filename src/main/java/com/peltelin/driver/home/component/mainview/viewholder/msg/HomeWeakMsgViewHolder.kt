/*
 * Card for a home message showing a title, content and an optional bottom action text. build
 * inflates the fixed layout. The init block binds the three text views and registers this holder
 * as click listener on both the action text and the whole card. refresh caches the message so
 * onClick can act on it later. Action-text clicks open the bottom URL through UrlRouter, and card
 * clicks go to performCardClick.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.didi.sdk.business.api.ContextProviderService

open class HomeWeakMsgViewHolder(itemView: View)
    : AbsHomeMsgViewHolder(itemView), View.OnClickListener {

    companion object {
        @JvmStatic
        protected val LAYOUT_ID: Int = R.layout.hh_main_layout_home_weak_msg_cardview

        fun build(layoutInflater: LayoutInflater, root : ViewGroup?): HomeWeakMsgViewHolder {
            return HomeWeakMsgViewHolder(layoutInflater.inflate(LAYOUT_ID, root, false))
        }
    }

    private val titleView: KfTextView
    private val contentView: KfTextView
    private val clickTxt: KfTextView
    /**
     * Set only by refresh, and read by onClick.
     */
    private var _msg: HHHomeMsg? = null

    init {
        titleView = itemView.findViewById(R.id.motorcade_title)
        contentView = itemView.findViewById(R.id.motorcade_content)
        clickTxt = itemView.findViewById(R.id.click_txt)
        clickTxt.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    override fun refresh(msg: HHHomeMsg) {
        // Uses equals, so an equal message leaves every view untouched.
        if(_msg == msg) {
            return
        }
        _msg = msg
        titleView.text = msg.mTitle
        contentView.text = msg.mText

        val msgBottom = msg.mBottom
        // The action text shows only when a bottom exists with non-empty text.
        if (!TextUtils.isEmpty(msgBottom?.mText)) {
            clickTxt.visibility = View.VISIBLE
            clickTxt.text = msgBottom?.mText
        } else {
            clickTxt.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.click_txt -> {
                // Without a bottom URL the click does nothing. The URL opens with the application
                // context, not the view's.
                _msg?.mBottom?.mUrl?.let {
                    UrlRouter.getInstance()
                            .open(ContextProviderService.appContext, it)
                }
            }
            // Clicks on the card itself, rather than the action text, land here.
            itemView.id -> {
                performCardClick(_msg!!)
            }
        }
    }
}
