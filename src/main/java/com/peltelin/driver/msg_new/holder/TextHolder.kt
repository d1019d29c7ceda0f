package com.peltelin.driver.msg_new.holder

import android.view.View
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory

/** Message box card (layout hh_main_msgbox_list_item_text). */
class TextHolder(itemView: View, private val callBack: ICardFactory.ViewHolderCallBack) : Holder(itemView)
