/*
 * Presents the secondary passenger panel for a serial (follow-on) order, driven by two app
 * broadcasts. A show broadcast stores the serial order id, reveals the panel with its title,
 * fetches that order's trip info and uses the result to configure the IM contact button. A cancel
 * broadcast hides the panel. Callers must call setView before onCreatePage, which hands the
 * presenter to the view and registers the receiver; onDestroyPage unregisters it.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.api.IMServiceProvider
import com.didi.sdk.business.api.IMService
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ActivityUtil
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.request.TripInfoRequest
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.ISubPassengerInfoView
import com.peltelin.driver.order_serving.serving.util.PageNavigator
import com.peltelin.driver.order_serving.serving.util.NavigationHost
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse
import com.peltelin.driver.order_serving.traveldetail.TravelDetailPage
import com.peltelin.driver.util.EventTracker

class SubPassengerInfoPresenter(context: Context) {

    companion object {
        const val STATUS_GONE = 0
        const val STATUS_VISIBLE = 1
    }


    /**
     * Gates changeViewByNavStatus; set to VISIBLE only by the show broadcast and reset to GONE in
     * onCreatePage.
     */
    private var mVisibleStatus: Int = STATUS_GONE

    private var isSerialOrder = false//是否是连单
    private var mSerialOid: String? = null

    private var mView: ISubPassengerInfoView? = null


    private val mOnGetSerialOrderInfoListener = object : OnGetOrderInfoListener {
        override fun onSuccess(order: NTripInfoResponse.OrderInfo) {
            // The trip request may complete after the page has closed, so view updates are skipped
            // once the hosting Activity is destroyed.
            if (ActivityUtil.isActivityDestroyed(context as? Activity)) return
            // The order itself is passed as the IM invocation parameters, so OrderInfo must
            // implement InvokeImParamsI; its own imControlInfo supplies the button settings.
            refreshIMButton(order, order.imControlInfo)
        }

        override fun onFail() {
            if (ActivityUtil.isActivityDestroyed(context as? Activity)) return
            mView?.showGetOrderInfoFail()
        }
    }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_serial_received_view_show" -> {
                    EventTracker.trackSerialViewShow()
                    isSerialOrder = true
                    // Kept for the trip-info fetch below and for forwardToSubTravelDetailPage,
                    // which opens the detail page for this id.
                    mSerialOid = intent.getStringExtra("param_serial_strive_oid")
                    mView?.setViewVisible(View.VISIBLE)
                    mVisibleStatus = STATUS_VISIBLE
                    mView?.setSubPsgTitleInfo(context.getString(R.string.hh_main_serial_finish_btn))
                    // With a missing or empty id no request is made, so the IM button keeps
                    // whatever state it had.
                    if (!TextUtil.isEmpty(mSerialOid)) {
                        getTripOrderInfo(mSerialOid!!, mOnGetSerialOrderInfoListener)
                    }
                }
                "action_serial_order_canceled" -> {
                    mView?.setViewVisible(View.GONE)
                }
            }
        }
    }

    private fun registerBroadcast() {
        BroadcastHelper.registerReceiver(mReceiver, listOf(
                "action_serial_received_view_show",
                "action_serial_order_canceled"
        ))
    }

    private fun getTripOrderInfo(oid: String, listener: OnGetOrderInfoListener) {
        // The callback carries both the listener and the id, routing the response to onSuccess or
        // onFail above.
        TripInfoRequest().getTripInfo(oid, TripOrderInfoCallback(listener, oid))
    }

    private fun dismissSubPsgView() {
        mView?.setViewVisible(View.GONE)
    }

    private fun updateGlobalDataAndView() {
        mVisibleStatus = STATUS_GONE
        dismissSubPsgView()
    }

    private fun updateGlobalView(content: String) {
        mView?.setSubPsgTitleInfo(content)
    }

    interface OnGetOrderInfoListener {
        fun onSuccess(order: NTripInfoResponse.OrderInfo)
        fun onFail()
    }

    private fun refreshIMButton(imParams: IMServiceProvider.InvokeImParamsI, imControlInfoParam: IMServiceProvider.ContactBtnControlInfo?) {
        val imService = IMService.getInstance()
        var imControlInfo = imControlInfoParam
        // Without an initialized IM service no session id can be set, so a fixed control info
        // replaces the one from the order.
        if (!imService.isInitialized()) {
            //IM未初始化时使用固定的按钮控制信息
            imControlInfo = IMServiceProvider.ContactBtnControlInfo(3)
        } else {
            mView?.setIMSessionId(IMService.getInstance().getSessionId(imParams))
        }
        mView?.setContactBtnControlInfo(imControlInfo)
    }

    fun setView(view: ISubPassengerInfoView) {
        this.mView = view
    }

    fun onCreatePage() {
        // Resets the status and hides the panel before listening, so a new page starts with the
        // panel hidden until a show broadcast arrives.
        updateGlobalDataAndView()
        mView?.setPresenter(this)
        registerBroadcast()
    }

    fun onDestroyPage() {
        BroadcastHelper.unregisterReceiver(mReceiver)
    }

    fun changeViewByNavStatus(isNav: Boolean) {
        if (mVisibleStatus == STATUS_VISIBLE) {
            // For example, with the panel visible, isNav true selects NAV_VIEW and false selects
            // NOMAl_VIEW.
            mView?.changeViewType(if (isNav) ViewType.NAV_VIEW else ViewType.NOMAl_VIEW)
        }
    }

    /**
     * 跳转到下一单详情页
     */
    fun forwardToSubTravelDetailPage(mContext: Context) {
        EventTracker.trackSubTravelDetailClick()
        val args = Bundle()
        // Holds null if no show broadcast has set an id yet.
        args.putString("params_oid", mSerialOid)
        // The context must also implement NavigationHost, otherwise this cast throws
        // ClassCastException.
        PageNavigator.forward(TravelDetailPage::class.java, args, mContext as NavigationHost)
    }
}
