/*
 * Shows a popup banner whose content is a web page loaded into a transparent web view, sized from
 * the screen width. newInstance packs the banner data into the arguments, and onCreate reads it
 * back into mData, which every later callback uses. The page load is posted after a delay. When
 * the page finishes, the web layout is shown and the loading image hidden, while a load error
 * closes the popup. Taps on the placeholder or the close icon record tracking events before
 * routing or closing.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.peltelin.driver.SchemeRouter
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.api.SplashTracker
import com.peltelin.driver.util.TrackUtil

open class PopupWebViewFragment : PopupBannerItemFragment() {
    private lateinit var mData: PopupBannerItem.Data

    private lateinit var layoutWebView: FrameLayout
    private lateinit var ivLoading: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("key_data") as? PopupBannerItem.Data)?.let {
            mData = it
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.hh_main_fragment_popup_h5, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutWebView = view.findViewById(R.id.layout_web_view)
        ivLoading = view.findViewById(R.id.iv_loading)

        // 控制浮层区域尺寸
        val width = (Resources.getSystem().displayMetrics.widthPixels.toFloat() * 0.8f).toInt()
        requireView().findViewById<FrameLayout>(R.id.web_container).apply {
            layoutParams.width = width
            layoutParams.height =
                (width.toFloat() * mData.heightRatio).toInt()
            requestLayout()
        }

        webView?.let {
            it.setNeedShowProgressBar(false)
            it.setBackgroundColor(Color.TRANSPARENT)
            it.background?.alpha = 0
            // Load the page slightly later so the transparent container is laid out first
            it.postDelayed({ it.webView?.loadUrl(mData.url) }, 500)
        }

        // A set linkUrl is opened through the router, and closeAll is posted 300 ms later on the
        // web view, so it is skipped when webView is null; without a link, only close runs.
        requireView().findViewById<View>(R.id.view_placeholder).setOnClickListener {
            TrackUtil.track("", mData.clickEvent)
            SplashTracker.track(mData.itemId)
            if (mData.linkUrl != null) {
                SchemeRouter.getInstance().open(requireContext(), mData.linkUrl!!)
                webView?.postDelayed({ closeAll() }, 300)
            } else {
                close()
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            close()
            SplashTracker.track(mData.closeEvent)
        }

        val tvPopupSource = view.findViewById<KfTextView>(R.id.tv_popup_source)
        // Only an empty string hides the label; a null sourceText leaves it visible with null
        // text.
        if (mData.sourceText?.isEmpty() == true) {
            tvPopupSource.visibility = View.GONE
        } else {
            tvPopupSource.visibility = View.VISIBLE
            tvPopupSource.text = mData.sourceText
        }
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        layoutWebView.visibility = View.VISIBLE
        ivLoading.visibility = View.GONE
    }

    /**
     * Any load error closes the popup rather than leaving the loading image showing.
     */
    override fun onReceiveError(url: String?, errorCode: Int, description: String?) {
        super.onReceiveError(url, errorCode, description)
        close()
    }

    override fun getData(): PopupBannerItem.Data {
        return mData
    }

    /**
     * The tracking id is sent on every resume, not once per popup.
     */
    override fun onResume() {
        super.onResume()
        SplashTracker.track(mData.trackingId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Besides the data, the url and two false flags are stored under the "webview_" keys.
         */
        fun newInstance(data: PopupBannerItem.Data): PopupWebViewFragment {
            val args =
                Bundle().apply {
                    putSerializable("key_data", data)
                    putBoolean("webview_has_title_bar", false)
                    putBoolean("webview_has_go_back", false)
                    putString("webview_url", data.url)
                }
            return PopupWebViewFragment().apply { this.arguments = args }
        }
    }
}
