/*
 * Shows one goods card: update binds a GoodsInfo to the inflated layout, hides the whole view when
 * given null, and logs an exposure event each time it binds. Tapping the card sends the opposite
 * of the current selection to the listener set by addListener and logs a click event. The card
 * does not change its own checkmark, so a new selection only shows after update is called again
 * with fresh data. Tapping the info icon opens the goods URL in a web activity.
 */
package com.kf.universal.pay.onecar.view.onecar

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.didi.sdk.util.DisplayUtil
import com.didichuxing.security.safecollector.DeviceInfo
import com.kf.universal.base.track.EventTracker
import com.kf.universal.base.web.WebActivityIntent
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.util.HighlightUtil
import com.kf.universal.pay.sdk.method.model.GoodsInfo

class UniversalPaySaveCardView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ICardView {
    private var mIVDescInfo: ImageView? = null
    private var mIVSelected: ImageView? = null
    private var mTVLabel: TextView? = null
    private var mTVDesc: TextView? = null
    private var mTVName: TextView? = null
    private var mTVPrice: TextView? = null
    private var mTVOriginPrice: TextView? = null
    private var mCardListener: ICardView.CardListener? = null

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.universal_pay_save_card_view, this)
        mIVSelected = findViewById(R.id.universal_save_card_selected_corner)
        mTVDesc = findViewById(R.id.save_card_desc)
        mTVName = findViewById(R.id.save_card_name)
        mTVPrice = findViewById(R.id.save_card_price)
        mTVOriginPrice = findViewById(R.id.save_card_origin_price)
        mIVDescInfo = findViewById(R.id.save_card_desc_info)
        mTVLabel = findViewById(R.id.save_card_label)
    }

    override fun update(info: GoodsInfo?) {
        // Null hides the card and skips binding, so the text and click handlers from the last
        // non-null update stay in place.
        if (info == null) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }
        // This is registered again on every update, so the closure always holds the latest info
        // and replaces the earlier handler.
        setOnClickListener {
            // The value asks for a toggle: selected 1 sends 0, and any other value, including 0,
            // sends 1.
            val type = if (info.selected == 1) 0 else 1
            mCardListener?.onClick(info.goodsId, type)
            val map: MutableMap<String, Any> = HashMap()
            map["type"] = type
            map["title"] = info.title
            map["sku_id"] = info.goodsId
            EventTracker.trackEvent("kf_pay_economic_card_button_ck", map)
        }
        if (info.selected == 1) {
            mIVSelected?.setImageResource(R.mipmap.universal_icon_checked)
        } else {
            mIVSelected?.setImageResource(R.mipmap.universal_icon_unchecked_dark)
        }
        mTVLabel?.visibility = if (TextUtils.isEmpty(info.priceTitle)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mTVLabel?.text = info.priceTitle
        mTVDesc?.text = info.goodsDesc
        mTVName?.text = HighlightUtil.highlightWithTextSize(
            info.goodsName,
            24,
            ContextCompat.getColor(context, R.color.color_FE01A2)
        )
        mTVPrice?.text = HighlightUtil.highlightWithTextSize(
            info.price,
            22,
            ContextCompat.getColor(context, R.color.color_000000)
        )
        // No label shown: give the price its own top margin
        if (TextUtils.isEmpty(info.priceTitle)) {
            // The cast requires the price view's parent to be a ConstraintLayout; any other parent
            // would throw a ClassCastException here.
            val layoutParams = mTVPrice?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = DisplayUtil.dpToPx(context, 21F).toInt()
            mTVPrice?.layoutParams = layoutParams
        }
        mTVOriginPrice?.text = HighlightUtil.strikethrough(
            "[" + HighlightUtil.highlight(
                info.originPrice,
                ContextCompat.getColor(context, R.color.color_000000)
            ) + "]"
        )
        // Setting the package keeps the intent inside this app, and single-top stops a second copy
        // from launching if that activity is already on top.
        mIVDescInfo?.setOnClickListener {
            val intent = WebActivityIntent()
            intent.setWebUrl(info.goodsUrl)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.setPackage(DeviceInfo.getPackageName(context))
            context.startActivity(intent)
        }
        // The exposure event fires on every non-null update, so repeated refreshes log repeated
        // exposures.
        val map: MutableMap<String, Any> = HashMap()
        map["title"] = info.title
        map["sku_id"] = info.goodsId
        EventTracker.trackEvent("kf_pay_economic_card_sw", map)
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one. Clicks made before any
     * call are dropped by the safe call in the click handler.
     */
    override fun addListener(listener: ICardView.CardListener) {
        this.mCardListener = listener
    }
}
