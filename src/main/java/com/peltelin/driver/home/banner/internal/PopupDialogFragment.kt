/*
 * Hosts the popup banners as child pages in a frame it creates itself, one page at a time. Each
 * page reports back through ChildBannerEventListener, and onClose moves to the next banner or
 * dismisses. The dismissal is then passed to the listener the caller set.
 */
package com.peltelin.driver.home.banner.internal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.home.banner.internal.fragment.CustomWidthPopupWebViewFragment
import com.peltelin.driver.home.banner.internal.fragment.ImageFragment
import com.peltelin.driver.home.banner.internal.fragment.PopupWebViewFragment
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.model.BannerResponse

/** The home popup: shows the banners one after another; closing the last one (or all) dismisses it. */
class PopupDialogFragment : DialogFragment(), ChildBannerEventListener {

    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * Filled only by newInstance on this instance, not through arguments. An instance made any
     * other way holds an empty list and dismisses itself once its view exists.
     */
    private var banners: ArrayList<BannerResponse.Data> = ArrayList()
    private var index = 0
    private var containerId = View.NO_ID
    private var onDismissListener: OnDismissListener? = null

    fun setOnDismissListener(listener: OnDismissListener?) {
        onDismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A generated id gives the child fragment transactions a container to target.
        return FrameLayout(inflater.context).apply { id = View.generateViewId() }.also { containerId = it.id }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (banners.isEmpty()) dismissAllowingStateLoss() else showBanner(0)
    }

    private fun showBanner(position: Int) {
        index = position
        val data = banners[position]
        val page = when (data.type) {
            BannerResponse.Data.TYPE_H5 -> PopupWebViewFragment.newInstance(data)
            BannerResponse.Data.TYPE_H5_CUSTOM_WIDTH -> CustomWidthPopupWebViewFragment.newInstance(data)
            else -> ImageFragment.newInstance(data)
        }
        page.registerEventListener(this)
        // Replace keeps a single page in the container. Allowing state loss lets this run after
        // the state is saved without throwing, but the change may then be dropped on restore.
        childFragmentManager.beginTransaction().replace(containerId, page).commitAllowingStateLoss()
    }

    override fun onClose(data: PopupBannerItem.Data) {
        // With three banners, closing index 1 shows index 2. Closing index 2 dismisses the popup,
        // since 3 is not below 3.
        if (index + 1 < banners.size) showBanner(index + 1) else dismissAllowingStateLoss()
    }

    override fun closeAll() {
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss()
    }

    companion object {
        fun newInstance(banners: ArrayList<BannerResponse.Data>): PopupDialogFragment {
            return PopupDialogFragment().apply { this.banners = banners }
        }
    }
}
