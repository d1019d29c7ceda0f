/*
 * A bottom bar for a trip detail screen that shows an end-off button and an explanation tip from a
 * SerialInfo, and keeps them matched to the driver's online state. initData decides whether the
 * bar is shown. When show_button is 1, it registers this view as an online-state listener and
 * fills both texts for the current state. Later online or offline callbacks read SerialInfo again
 * from the presenter and redraw. The presenter comes from setPresenterAndView, and button clicks
 * and those refreshes go through it. The listener is removed when the view is detached.
 */
package com.peltelin.driver.order_serving.traveldetail.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.tools.showText
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.OrderServingTracker
import com.peltelin.driver.order_serving.traveldetail.TravelDetailContract
import com.peltelin.driver.order_serving.traveldetail.TravelDetailContract.Presenter
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse.SerialInfo

class TravelDetailBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    OnlineStateBusinessServiceProvider.OnlineStateListener2 {

    /**
     * Set only when the bar is shown, and sent with the show event on each online render.
     */
    private var mOrderId: String? = null
    private var mPresenter: Presenter? = null
    private var mEndOff: TextView? = null
    
    private var mTipLayout: ViewGroup? = null
    private var mTip: TextView? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.hh_main_layout_travel_detail_bottom, this)
        mEndOff = findViewById(R.id.tv_end_off)
        mTipLayout = findViewById(R.id.ll_tip)
        mTip = findViewById(R.id.tv_tip)
    }
    
    /**
     * A null info or a show_button other than 1 hides the whole bar. Otherwise the id is stored
     * before setEndOffButton runs, so the tracking call in setEndOffText already has it.
     */
    fun initData(serialInfo: SerialInfo?, oid: String?) {
        if (serialInfo == null || !shouldShowView(serialInfo)) {
            visibility = View.GONE
        } else {
            mOrderId = oid
            setEndOffButton(serialInfo)
            setTipText(serialInfo)
        }
    }
    
    private fun shouldShowView(serialInfo: SerialInfo?): Boolean {
        return serialInfo != null && serialInfo.show_button == 1
    }

    private fun setEndOffButton(serialInfo: SerialInfo) {
        // Called from initData this check always passes, because initData has already filtered on
        // show_button.
        if (!shouldShowView(serialInfo)) {
            mEndOff?.visibility = View.GONE
            return
        }
        OnlineStateBusinessService.getInstance().registerListener(this)
        val provider = OnlineStateBusinessService.getInstance()
        setEndOffText(serialInfo, provider.isOnline())
    }

    private fun refreshText(serialInfo: SerialInfo?, online: Boolean) {
        setEndOffText(serialInfo, online)
        setTipText(serialInfo)
    }

    private fun setEndOffText(serialInfo: SerialInfo?, online: Boolean) {
        // Online means the button is enabled at full opacity, clicks go to the presenter, and a
        // show event is tracked on every such render, including each onStartOff callback.
        if (online) {
            mEndOff?.apply {
                showText(serialInfo?.online_text)
                isClickable = true
                alpha = 1f
                setOnClickListener {
                    mPresenter?.onEndOffClicked()
                }
            }
            OrderServingTracker.Companion.trackEndOffButtonShow(mOrderId)
        } else {
            // Offline means the button is dimmed to half opacity and made non-clickable, so any
            // click listener set earlier does not fire.
            mEndOff?.apply {
                showText(serialInfo?.offline_text)
                isClickable = false
                alpha = 0.5f
            }
        }
    }

    private fun setTipText(serialInfo: SerialInfo?) {
        mTip?.let {
            it.showText(serialInfo?.explain_text)
        }
        mTipLayout?.apply {
            // An empty or null explain_text gives GONE. A non-empty text takes the button's
            // current visibility, for example VISIBLE when the button is visible.
            val hasTip = !serialInfo?.explain_text.isNullOrEmpty()
            // the tip follows the end-off button's visibility
            visibility = if (hasTip) mEndOff?.visibility ?: View.GONE else View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        OnlineStateBusinessService.getInstance().unregisterListener(this)
        super.onDetachedFromWindow()
    }

    /**
     * Only the presenter is kept. It handles end-off clicks and supplies the SerialInfo used by
     * the state callbacks.
     */
    fun setPresenterAndView(presenter: Presenter?, view: TravelDetailContract.View?) {
        mPresenter = presenter
    }


    /**
     * A toast is shown only when the failure came from a set-online trigger.
     */
    override fun onEndOffFail(triggeredBySetOnline: Boolean) {
        if (triggeredBySetOnline) {
            ToastService.getInstance().showToast(R.string.hh_main_trip_info_set_offline_fail)
        }
    }

    override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        // The presenter's current SerialInfo is read, not the one passed to initData. With no
        // presenter the texts are drawn from null.
        refreshText(mPresenter?.getSerialInfo(), true)
    }

    override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        refreshText(mPresenter?.getSerialInfo(), false)
    }

    /**
     * A failed start-off leaves the texts as they are.
     */
    override fun onStartOffFail(triggeredBySetOnline: Boolean) {}

}
