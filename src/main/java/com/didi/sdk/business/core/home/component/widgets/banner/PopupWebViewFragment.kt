/*
 * Shows a popup banner as a web page inside a sized container. The factory packs the banner data
 * and view options into arguments, and onCreate reads the data back. onViewCreated sizes the box,
 * loads the URL after a delay and wires the tap and close buttons. A finished load swaps the
 * loading image for the page, a load error closes the popup, and each resume records an
 * impression.
 */
package com.didi.sdk.business.core.home.component.widgets.banner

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
import com.didi.sdk.business.core.home.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.didi.sdk.business.core.home.util.BannerStatistics
import com.didi.sdk.business.core.home.util.BannerTracker

/**
 * H5弹窗
 */
open class PopupWebViewFragment : PopupBannerItemFragment() {
    private lateinit var mData: PopupBannerItem.Data
    private lateinit var ivLoading: ImageView
    private lateinit var layoutWebView: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //1.获取数据
        arguments?.let {
            it.getSerializable(KEY_DATA)?.let { data ->
                if (data is PopupBannerItem.Data) {
                    // Arguments must hold a PopupBannerItem.Data under KEY_DATA; otherwise mData
                    // stays unset and getData() or the view setup throws.
                    mData = data
                }
            }
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.hh_home_fragment_popup_h5, container, false)
    }

    override fun getData() = mData

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutWebView = view.findViewById(R.id.layout_web_view)
        ivLoading = view.findViewById(R.id.iv_loading)

        // Width is 80% of the full screen width in pixels, so 1080 px gives 864, and the height
        // follows heightRatio, so a ratio of 1.25 gives 1080.
        var maxWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.8f).toInt()

        val webContainer = requireView().findViewById<FrameLayout>(R.id.web_container);
        webContainer.layoutParams.width = maxWidth
        webContainer.layoutParams.height = (maxWidth * mData.heightRatio).toInt()
        webContainer.requestLayout()

        val webView = webView

        webView?.setNeedShowProgressBar(false)
        webView?.setBackgroundColor(Color.TRANSPARENT)
        webView?.background?.alpha = 0
        // The URL loads half a second after layout, and the loading image stays until
        // onPageFinished.
        webView?.postDelayed({

            webView.webView?.loadUrl(mData.url)

        }, 500)



        // 占位点击事件
        requireView().findViewById<View>(R.id.view_placeholder).setOnClickListener {
            BannerStatistics.report(mData.reportId, "")
            BannerTracker.track(mData.clickTrack)

            // With a link, the scheme opens first and every popup closes 300 ms later; without
            // one, only this popup closes.
            if (mData.link != null) {
                SchemeRouter.getInstance().open(requireContext(), mData.link!!)

                this.webView?.postDelayed({
                    closeAll()
                }, 300)
            } else {
                close()
            }
        }

        // 关闭按钮
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            // Reports the banner action to the listener before tracking the close.
            onClickBanner()
            BannerTracker.track(mData.closeTrack)
        }
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        // Both views are assigned in onViewCreated, so this relies on the page finishing after the
        // view exists.
        layoutWebView.visibility = View.VISIBLE
        ivLoading.visibility = View.GONE
    }

    override fun onReceiveError(url: String?, errorCode: Int, description: String?) {
        super.onReceiveError(url, errorCode, description)
        // 页面加载失败直接关闭
        close()
    }


    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the popup records another impression.
        BannerTracker.track(mData.impressionTrack)
    }

    companion object {
        fun newInstance(data: PopupBannerItem.Data): PopupWebViewFragment {
            val args = Bundle()
            // The data must be Serializable, and onCreate reads it back by KEY_DATA.
            args.putSerializable(KEY_DATA, data)

            //添加参数复用Fragment,走WebView的逻辑
            args.putBoolean("webview_has_title_bar", false) // 无 title 栏
            args.putBoolean("webview_has_go_back", false) //不显示"返回前一页"按钮
            args.putString("webview_url", data.url) //设置 URL

            val fragment = PopupWebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
