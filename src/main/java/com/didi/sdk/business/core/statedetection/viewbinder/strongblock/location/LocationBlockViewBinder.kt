/*
 * Shows the location card in a multitype RecyclerView list. The holder is built from a
 * view-binding layout, and each bind fills the title, content and a visible button from a
 * StrongInfo item. A report is sent on every bind and again on each click. A click opens the
 * location toggle page using the app context.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.report.StateDetectReporter
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding

import me.drakeet.multitype.ItemViewBinder

/**
 * 定位卡片处理
 */
class LocationBlockViewBinder : ItemViewBinder<StateDetectBean.StrongInfo, LocationBlockViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {
        // Sent on every bind, so rebinding a scrolled item reports again.
        StateDetectReporter.report(1, item.index)
        holder.binding.apply {
            txTitle.text = item.title
            txContent.text = item.content
            txButton.apply {
                // Set on each bind because recycled holders keep earlier view state.
                visibility = View.VISIBLE
                setTextColor(resources.getColor(R.color.white))
                // A null button or action leaves the text null.
                text = item.button?.action

                setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
                setOnClickListener {
                    LocationServiceProvider.getInstance().openLocationTogglePage(ContextProviderService.getInstance().appContext, null)
                    // The action falls back to an empty string when the button or its action is
                    // null.
                    StateDetectReporter.report(1, item.index, item.button?.action ?: "")
                }
            }
        }
    }

    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
