/*
 * Restyles an inherited popup web view after the parent builds its views: a fixed-size close icon,
 * no placeholder, and a web container sized from screen width and the banner's aspect ratio.
 * newInstance puts the banner data and the web view options into the fragment's arguments.
 */
package com.didi.sdk.business.core.home.component.widgets.banner

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.didi.sdk.business.core.home.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.didi.sdk.foundation.tools.ResourcesHelper

import java.io.Serializable

class CustomWidthPopupWebViewFragment : PopupWebViewFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent's setup runs first, so the sizes set below replace whatever it applied.
        super.onViewCreated(view, savedInstanceState)

        // The close icon becomes a fixed 36dp square with a 5dp top margin.
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).layoutParams = LinearLayout.LayoutParams(
            ResourcesHelper.getDimensionPixelSize(R.dimen._36_dp),
            ResourcesHelper.getDimensionPixelSize(R.dimen._36_dp)
        ).apply {
            setMargins(0, ResourcesHelper.getDimensionPixelSize(R.dimen._5_dp), 0, 0)
        }

        requireView().findViewById<View>(R.id.view_placeholder).visibility = View.GONE

        // The web container spans the screen width minus a small margin; its height follows the banner's ratio
        val displayMetrics = Resources.getSystem().displayMetrics
        val videoPlayerWidth =
            displayMetrics.widthPixels - ResourcesHelper.getDimensionPixelSize(R.dimen._10_dp)
        requireView().findViewById<FrameLayout>(R.id.web_container).apply {
            layoutParams.width = videoPlayerWidth
            // For example, a screen 1080px wide at density 3 gives 1080 − 30 = 1050px, and a ratio
            // of 0.5 gives a height of 525px, with any fraction dropped.
            layoutParams.height = (videoPlayerWidth * getData().aspectRatio).toInt()
            // The existing params are changed in place rather than reassigned, so a new layout
            // pass has to be requested.
            requestLayout()
        }
    }

    companion object {

        fun newInstance(data: PopupBannerItem.Data) =
            CustomWidthPopupWebViewFragment().apply {
                arguments = Bundle().apply {
                    // This cast fails at runtime unless Data implements Serializable.
                    putSerializable("key_data", data as Serializable)
                    putBoolean("webview_has_title_bar", false)
                    putBoolean("webview_has_go_back", false)
                    putString("webview_url", data.url)
                }
            }
    }
}
