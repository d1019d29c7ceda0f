/*
 * Drives the consecutive order-grabbing prompt: it listens for a show broadcast and a cancel
 * broadcast, displays an incoming order or a grabbed notice, speaks the order's text, and hides
 * the prompt on cancel. The receiver is registered in onCreatePage and unregistered in
 * onDestroyPage, so broadcasts reach it only while the page exists. The current order and its
 * speed flag are shared state set by show and read by receiveOrder and getGrabBtnCountDownMsg.
 * acceptOrder and receiveOrder both hide the prompt and then broadcast the oid to open the
 * received-order view.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.view.base.IPresenter
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.SerialOrderComponent
import com.peltelin.driver.order_serving.serving.component.serial.view.ISerialOrderView
import com.peltelin.driver.util.OrderTrackUtil
import com.peltelin.driver.util.TextUtil

/**
 * Description: 连续抢单提示视图的Presenter
 *
 */
class SerialOrderPresenter(
    private val context: Context,
    private val visibleController: SerialOrderComponent.VisibleController
) : IPresenter<ISerialOrderView>(context) {

    /**
     * Set only when an order is actually displayed, so it keeps the previous order when the
     * grabbed notice is shown instead.
     */
    private var mBroadOrder: BroadOrder? = null

    fun isSpeedOrder(): Boolean = mIsSpeedOrder

    private var mIsSpeedOrder: Boolean = false


    fun broadOrder(): BroadOrder? = mBroadOrder

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                "action_serial_view_show" -> {
                    // The safe cast turns a missing or wrong-typed extra into null, and the
                    // broadcast is then ignored.
                    val order = intent?.getSerializableExtra("param_serial_broad_order") as? BroadOrder
                    order?.let {
                        show(it)
                    }
                }
                "action_serial_order_canceled" -> {
                    notifyHideView()
                }
            }
        }
    }

    private fun show(order: BroadOrder) {
        OrderTrackUtil.trackShow(order.orderType)
        val orderCache = BroadOrderManager.getInstance().orderCache
        val isOrderInCache = orderCache.hasOrder()
        // An orderType of 4 marks a speed order here, and this flag is stored even when the method
        // returns early below.
        mIsSpeedOrder = order.orderType == 4
        // A non-speed order arriving while the cache holds an order clears the cache and shows the
        // grabbed notice, returning before mBroadOrder or component visibility change.
        if (!mIsSpeedOrder && isOrderInCache) {
            BroadOrderManager.getInstance().orderCache.clear()
            view.showOrderGrabbed()
            return
        }
        mBroadOrder = order
        if (mIsSpeedOrder) {
            view.showSpeedOrder(order)
        } else {
            view.showOrder(order)
        }
        visibleController.show()
        if (!TextUtil.isEmpty(order.mPlayTxt)) {
            TTService.getInstance().speak(order.mPlayTxt, 4)
        }
    }

    override fun onCreatePage(arguments: Bundle?) {
        super.onCreatePage(arguments)
        view.initView()
        // The view is initialised before registering, so a show broadcast never reaches an
        // uninitialised view.
        BroadcastHelper.register(mReceiver, "action_serial_view_show", "action_serial_order_canceled")
    }

    override fun onDestroyPage() {
        view.destroyView()
        visibleController.hide()
        BroadcastHelper.unregister(mReceiver)
        super.onDestroyPage()
    }


    /**
     * 播报确认提示音，隐藏视图并通知展示已接单视图
     */
    fun acceptOrder(confirmPlayTxt: String?, oid: String?) {
        if (!TextUtil.isEmpty(confirmPlayTxt)) {
            TTService.getInstance().speak(confirmPlayTxt, 4)
        }
        notifyHideView()
        BroadcastHelper.sendAction("action_serial_received_view_show", {
            it.putExtra("param_serial_strive_oid", oid)
        })
    }

    /**
     * Unlike acceptOrder, this tracks the displayed order's type and speaks without the extra
     * argument.
     */
    fun receiveOrder(confirmPlayTxt: String?, oid: String?) {
        mBroadOrder?.let {
            OrderTrackUtil.trackReceive(it.orderType)
        }
        if (!TextUtil.isEmpty(confirmPlayTxt)) {
            TTService.getInstance().speak(confirmPlayTxt)
        }
        notifyHideView()
        BroadcastHelper.sendAction("action_serial_received_view_show", {
            it.putExtra("param_serial_strive_oid", oid)
        })
    }

    fun getGrabBtnCountDownMsg(count: Int): String {
        val formatStr: String
        // For example, 45 gives the seconds-only template with 45, while 125 gives the second
        // template with 2 and 5.
        if (count < 60) {
            // 不到 1分钟
            formatStr = context.getString(R.string.hh_main_txt_serial_broad_order_count_down_template, count)
        } else {
            formatStr = context.getString(R.string.hh_main_txt_serial_broad_order_count_down_template2, count / 60, count % 60)
        }
        // Reads the flag from the last show call, which is false before any order arrives.
        return if (isSpeedOrder()) {
            context.getString(R.string.hh_main_serial_i_known_template, formatStr)
        } else {
            context.getString(R.string.hh_main_serial_confirm_text_template, formatStr)
        }
    }



    /**
     * Hides both the view and the component; called on cancel, accept and receive.
     */
    fun notifyHideView() {
        view.hideView()
        visibleController.hide()
    }

}
