/*
 * Renders a strong-reminder list item for a multitype RecyclerView. onCreateViewHolder inflates
 * the item layout into a ViewHolder, and onBindViewHolder fills in the title and content, reports
 * the item, and shows the button only when it has text.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.report.StateDetectReporter
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import me.drakeet.multitype.ItemViewBinder

/**
 * 强提醒条目：标题、内容及可选的操作按钮
 */
class DriverAccountStatusUnregisterViewBinder(private val mContext: Context) :
    ItemViewBinder<StateDetectBean.StrongInfo, DriverAccountStatusUnregisterViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {
        // Runs on every bind, so a rebound or recycled row is reported again.
        StateDetectReporter.report(1, item.id)
        val binding = holder.binding

        binding.txTitle.text = item.title
        binding.txContent.text = item.content

        // Both a null button and empty text hide the button; for example, text "" takes the else
        // branch.
        if (!TextUtils.isEmpty(item.button?.text)) {
            binding.btSetting.visibility = View.VISIBLE
            binding.btSetting.setTextColor(binding.btSetting.resources.getColor(R.color.white))
            binding.btSetting.text = item.button?.text
            binding.btSetting.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            binding.btSetting.setOnClickListener {
                // When the url is null, navigation is skipped but the click is still reported
                // below.
                item.button?.url?.let {
                    UrlRouter.getInstance().openUrl(mContext, it)
                }
                StateDetectReporter.report(1, item.id, item.button?.text ?: "")
            }
        } else {
            // Holders are reused, so without this a row that once showed a button would keep
            // showing it.
            binding.btSetting.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(
            inflater,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
