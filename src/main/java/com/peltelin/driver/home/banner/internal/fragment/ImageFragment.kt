/*
 * Shows one popup banner as a rounded image with a close button and an optional source label, all
 * built from a serializable data object passed in the fragment arguments. newInstance stores the
 * data under "key_data", onCreate reads it back into mData, and onViewCreated wires image loading,
 * click routing and tracking from it. Show, click and close tracking go through SplashRepository,
 * while a blank image URL or a failed load is tracked as an error through PopupTrackUtil.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.peltelin.driver.SchemeRouter
import com.didi.sdk.foundation.tools.ResourceUtil
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ViewOutlineUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.api.SplashRepository
import com.peltelin.driver.util.PopupTrackUtil

class ImageFragment : PopupBannerItemFragment() {

    private lateinit var mData: PopupBannerItem.Data

    override fun getData(): PopupBannerItem.Data = mData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing or of another type, onCreate returns early and mData stays
        // unset, so any later read of it, including getData, throws; the data must come through
        // newInstance.
        mData = arguments?.getSerializable("key_data") as? PopupBannerItem.Data ?: return
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hh_main_fragment_popup_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imgView = view.findViewById<ImageView>(R.id.image_view)
        // The rounded outline is posted to the view's message queue, so it runs after this setup
        // finishes rather than immediately.
        imgView.post {
            ViewOutlineUtil.RoundOutline(imgView)
                    .setRadius(ResourceUtil.getDimensionPixelSize(R.dimen._18_dp))
        }

        if (!TextUtil.isEmpty(mData.getImageUrl())) {
            Glide.with(view.context)
                    .asDrawable()
                    .load(mData.getImageUrl())
                    .listener(object : RequestListener<Drawable> {
                        // Returning false leaves Glide's normal handling of the failure in place
                        // after the error is tracked.
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            PopupTrackUtil.trackError("d_swan_popup", 1, mData.getBannerId())
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?,
                                                     isFirstResource: Boolean): Boolean {
                            return false
                        }

                    }).into(imgView)
        } else {
            PopupTrackUtil.trackError("d_swan_popup", 1, mData.getBannerId())
        }
        // With a link, the click opens it, reports the click track and closes all popups 300 ms
        // later; without a link, only this popup closes.
        imgView.setOnClickListener {
            PopupTrackUtil.trackClick("", mData.getBannerId())
            if (mData.getLinkUrl() != null) {
                SchemeRouter.getInstance().open(it.context, mData.getLinkUrl()!!)
                SplashRepository.report(mData.getClickTrack())
                imgView.postDelayed({ closeAll() }, 300)
            } else {
                close()
            }
        }
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            close()
            SplashRepository.report(mData.getCloseTrack())
        }

        val poupSource = view.findViewById<KfTextView>(R.id.tv_popup_source)
        val source = mData.getSource()
        // Only a non-null empty source hides the label; a null source takes the visible branch and
        // gets null text.
        if (source != null && source.isEmpty()) {
            poupSource.visibility = View.GONE
        } else {
            poupSource.visibility = View.VISIBLE
            poupSource.text = mData.getSource()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning to this fragment reports the show track again.
        SplashRepository.report(mData.getShowTrack())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Packs the data into the arguments Bundle under the same "key_data" key that onCreate
         * reads back.
         */
        fun newInstance(data: PopupBannerItem.Data): ImageFragment {
            val bundle = Bundle()
            bundle.putSerializable("key_data", data)

            return ImageFragment().apply {
                arguments = bundle
            }
        }
    }

}
