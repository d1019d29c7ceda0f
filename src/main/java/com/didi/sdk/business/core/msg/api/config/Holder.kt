package com.didi.sdk.business.core.msg.api.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/** Base of the message box cards the app's [ICardFactory] creates: each shows one message. */
abstract class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(msg: HomeMsg)
}
