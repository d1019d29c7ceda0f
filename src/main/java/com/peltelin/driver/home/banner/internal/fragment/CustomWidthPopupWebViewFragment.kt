/*
 * Shows a popup web page narrower than the screen. After the parent's view setup, it shrinks the
 * close button, hides the placeholder and sizes the web container from the screen width and the
 * data's heightRatio. newInstance builds the fragment and packs the data, its url and two false
 * flags into the arguments.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.didi.sdk.foundation.tools.ResourceUtils
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem

/** 弹窗宽度小于屏幕宽 */
class CustomWidthPopupWebViewFragment : PopupWebViewFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 关闭按钮 36dp，向下稍微偏移一点
        val ivCloseLayoutParams = LinearLayout.LayoutParams(
            ResourceUtils.dimenPx(R.dimen._36_dp),
            ResourceUtils.dimenPx(R.dimen._36_dp)
        )
        ivCloseLayoutParams.setMargins(0, ResourceUtils.dimenPx(R.dimen._5_dp), 0, 0)
        requireView().findViewById<AppCompatImageView>(R.id.iv_close)
            .layoutParams = ivCloseLayoutParams
        // 不展示占位布局
        val viewPlaceholder = requireView().findViewById<View>(R.id.view_placeholder)
        viewPlaceholder.visibility = View.GONE

        // The system display metrics give the full screen width, not this window's width.
        val displayWidth = Resources.getSystem().displayMetrics.widthPixels // 屏幕宽度
        val marginSum: Int = ResourceUtils.dimenPx(R.dimen._10_dp) // 左右两侧间距之和
        val activityWidth = displayWidth - marginSum // 活动框宽度
        val webContainer = requireView().findViewById<FrameLayout>(R.id.web_container)
        webContainer.layoutParams.width = activityWidth
        // Example: 1080 px screen and 30 px margins give width 1050, and heightRatio 0.5 gives
        // height 525; toInt drops any fraction.
        webContainer.layoutParams.height = (activityWidth * getData().heightRatio).toInt()
        // The layout params are changed in place, so a new layout pass has to be requested.
        webContainer.requestLayout()
    }

    companion object {
        fun newInstance(data: PopupBannerItem.Data): CustomWidthPopupWebViewFragment {
            val args = Bundle()
            args.putSerializable("key_data", data)
            // The popup is built without a title bar or a back action.
            args.putBoolean("webview_has_title_bar", false)
            args.putBoolean("webview_has_go_back", false)
            args.putString("webview_url", data.url)

            val fragment = CustomWidthPopupWebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
