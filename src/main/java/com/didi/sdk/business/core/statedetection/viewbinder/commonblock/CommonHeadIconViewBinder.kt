/*
 * Binds a CommonHeadIconBean to a single-image row in a MultiType list. onCreateViewHolder
 * inflates the layout binding, and onBindViewHolder loads the bean's iconUrl into headIcon.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommomHeadIconBinding
import me.drakeet.multitype.ItemViewBinder

class CommonHeadIconViewBinder : ItemViewBinder<CommonHeadIconBean, CommonHeadIconViewBinder.ViewHolder>() {
	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		val binding = HhStateDetectionItemCommomHeadIconBinding.inflate(inflater, parent, false)
		return ViewHolder(binding)
	}

	override fun onBindViewHolder(holder: ViewHolder, item: CommonHeadIconBean) {
		// The image URL is the only value set on bind, so a recycled holder keeps nothing from its
		// earlier bean beyond what setImageUrl leaves.
		holder.binding.headIcon.setImageUrl(item.iconUrl)
	}

	class ViewHolder(
		val binding: HhStateDetectionItemCommomHeadIconBinding,
	) : RecyclerView.ViewHolder(binding.root)
}
