package com.didi.sdk.business.core.msg.api.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the message box cards the app's [ICardFactory] creates. */
abstract class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
