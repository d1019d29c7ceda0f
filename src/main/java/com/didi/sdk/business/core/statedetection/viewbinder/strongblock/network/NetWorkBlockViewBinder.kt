/*
 * Shows a no-network detection item as a list row with its title, its content and a button that
 * opens settings. The row registers as a multitype item binder: it inflates the layout once per
 * holder, then fills the text and sets the click listener on each bind.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemNoNetLayoutBinding
import com.didi.sdk.business.core.statedetection.report.StateDetectReporter
import com.didi.sdk.tools.utils.SettingsUtils
import me.drakeet.multitype.ItemViewBinder

class NetWorkBlockViewBinder : ItemViewBinder<StateDetectNoNet, NetWorkBlockViewBinder.ViewHolder>() {

    class ViewHolder(val binding: HhStateDetectionItemNoNetLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * Passing false leaves the view detached, because RecyclerView attaches the row itself.
         */
        return ViewHolder(HhStateDetectionItemNoNetLayoutBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectNoNet) {
        // Runs on every bind, so a row that is scrolled back into view reports again.
        StateDetectReporter.report(1, 1)
        with(holder.binding) {
            txTitle.text = item.title
            txContent.text = item.content
            btnSetting.setOnClickListener {
                // Opens settings with the application context from the provider service, not the
                // row's view context.
                SettingsUtils.openSettings(ContextProviderService.getInstance().appContext, null)
                StateDetectReporter.report(1, 1, "\u7f51\u7edc\u8bbe\u7f6e")
            }
        }

    }
}
