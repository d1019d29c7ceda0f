package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A hot-map panel row that shows one [T]. */
abstract class AbsViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)
}
