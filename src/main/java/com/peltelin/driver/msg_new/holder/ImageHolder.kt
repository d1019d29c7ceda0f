package com.peltelin.driver.msg_new.holder

import android.view.View
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

/** Message box card (layout hh_main_msgbox_list_item_image): a text card with the message's picture. */
class ImageHolder(itemView: View, callBack: ICardFactory.ViewHolderCallBack) : TextHolder(itemView, callBack) {

    override fun bind(msg: HomeMsg) {
        super.bind(msg)
        itemView.findViewById<NetImageView>(R.id.msgbox_image).loadImage(msg.mLeftPicUrl)
    }
}
