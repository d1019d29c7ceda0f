/*
 * The fragment builds a CancelConfirmPresenter from its context and arguments, makes itself the
 * presenter's view, and registers one receiver for six local broadcast actions, all of which go to
 * the presenter's handlerReceiver. The layout's two buttons either ask the presenter to cancel oid
 * or finish the host activity. refresh either finishes the activity or rebinds the text. onDestroy
 * unregisters the receiver and then tears the presenter down.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse

/**
 * 取消确认页：展示取消后的改派说明；确认取消则取消订单，订单离开服务中后关闭，不取消则直接关闭
 * 参数：params_oid 订单，params_data 改派说明
 */
class CancelConfirmFragment : Fragment() {

    /**
     * Created in onCreate before the receiver is registered, so every broadcast finds it
     * initialised.
     */
    private lateinit var presenter: CancelConfirmPresenter
    /**
     * Null when params_oid is missing; both the cancel call and the cache lookup in refresh take
     * it as it is.
     */
    private var oid: String? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Every registered action is passed on unfiltered.
            presenter.handlerReceiver(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oid = arguments?.getString("params_oid")
        presenter = CancelConfirmPresenter(context, arguments)
        presenter.setView(this)
        BroadcastHelper.register(
            receiver, "action_serial_view_show", "action_order_canceled_by_driver", "action_order_cancel_by_passenger",
            "action_request_modify_destination", "action_show_order_safety_tips", "action_destination_modified_by_passenger"
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_main_fragment_order_cancel_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind(view)
        view.findViewById<View>(R.id.cancel_confirm_btn).setOnClickListener { presenter.cancelOrder(oid) }
        // Keeping the order sends no request; the host activity just closes.
        view.findViewById<View>(R.id.cancel_keep_btn).setOnClickListener { activity?.finish() }
    }

    /** 订单有变化：订单已不在服务中时关闭页面，否则重新展示 */
    fun refresh() {
        if (OrderServingService.getInstance().orderCache.getOrder(oid) == null) {
            activity?.finish()
            return
        }
        // No view exists before onCreateView or after onDestroyView, and then only the finish
        // check above runs.
        view?.let { bind(it) }
    }

    private fun bind(view: View) {
        // Read again on each bind from the unchanged arguments; a missing or differently typed
        // extra yields null and empty text, not a crash.
        val info = arguments?.getSerializable("params_data") as? PreCancelInfoResponse.CancelInfo.ReassignInfo
        view.findViewById<TextView>(R.id.cancel_confirm_title).text = info?.title
        view.findViewById<TextView>(R.id.cancel_confirm_content).text = info?.content
    }

    override fun onDestroy() {
        // Unregistering before onDestroyPage stops broadcasts from reaching a presenter that has
        // already been torn down.
        BroadcastHelper.unregister(receiver)
        presenter.onDestroyPage()
        super.onDestroy()
    }
}
