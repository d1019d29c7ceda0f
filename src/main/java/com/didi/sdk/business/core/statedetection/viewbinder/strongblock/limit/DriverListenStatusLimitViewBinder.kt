/*
 * Shows one strong-block detection item in a multitype RecyclerView list: onCreateViewHolder
 * inflates the shared strong-button layout into a ViewHolder, and onBindViewHolder fills it from a
 * StrongInfo and reports the item.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.limit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.report.StateDetectReporter

import me.drakeet.multitype.ItemViewBinder

/**
 * 司机是否开启听单监听
 *
 */
internal class DriverListenStatusLimitViewBinder :
    ItemViewBinder<StateDetectBean.StrongInfo, DriverListenStatusLimitViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {
        // This runs on every bind, so scrolling an item back into view reports it again.
        StateDetectReporter.report(1, item.reportId)
        with(holder.binding) {
            txTitle.text = item.title
            txContent.text = item.content
            // The layout's setting button is always hidden here, so this item offers no action.
            btSetting.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DriverListenStatusLimitViewBinder.ViewHolder {
        // Passing false leaves attaching the view to the RecyclerView.
        val binding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    internal class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
