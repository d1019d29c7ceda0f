/*
 * Shows a strong-block state-detection item (title, formatted content and an optional action
 * button) as a row in a multitype RecyclerView list. onCreateViewHolder inflates the layout
 * binding, which ViewHolder keeps. onBindViewHolder fills that binding from a StrongInfo and
 * reports a StateDetectTrack event with the item code. A tap on the button opens the item's URL
 * through UrlRouter with the constructor's context, then reports again with the button text.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.track.StateDetectTrack
import com.didi.sdk.tools.utils.TextFormatUtils

import me.drakeet.multitype.ItemViewBinder

class DriverAccountStatusForbiddenViewBinder(private val mContext: Context):
    ItemViewBinder<StateDetectBean.StrongInfo, DriverAccountStatusForbiddenViewBinder.ViewHolder>(){

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(
            HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(
                inflater,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {
        // Runs on every bind, so an item scrolled back into view is reported again.
        StateDetectTrack.report(1, item.code)
        with(holder.binding) {
            txTitle.text = item.title
            txContent.text = TextFormatUtils.format(item.content, AppInfoService.getInstance().appFlavor)
            // The button shows only when its text is non-null and non-empty, so a button that has
            // a URL but blank text stays hidden.
            if (!item.button?.text.isNullOrEmpty()) {
                btSetting.visibility = View.VISIBLE
                btSetting.setTextColor(btSetting.resources.getColor(R.color.color_333333))
                btSetting.text = item.button?.text
                btSetting.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)
                btSetting.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // A null or empty URL skips navigation, but the click is still reported
                        // below.
                        if (!item.button?.url.isNullOrEmpty()) {
                            item.button?.url?.let {
                                UrlRouter.getInstance().open(mContext,it)
                            }
                        }
                        // A null button text is reported as an empty string.
                        val actionDesc = item.button?.text ?: ""
                        StateDetectTrack.report(1, item.code,actionDesc)
                    }
                })
            } else {
                // Holders are recycled from rows that made the button visible, so it must be
                // hidden again here.
                btSetting.visibility = View.GONE
            }
        }
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views directly.
     */
    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding)
        : RecyclerView.ViewHolder(binding.root)
}
