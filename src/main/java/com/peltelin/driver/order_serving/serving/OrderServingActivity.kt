package com.peltelin.driver.order_serving.serving

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.peltelin.driver.R

/**
 * 服务中页面：服务 params_oid 订单（进入服务时打开）
 */
class OrderServingActivity : BaseRawActivity() {

    private var oid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarConfig = TitleBarConfig.Builder().setShowTitleBar(false).build()
        hideStatusBar = false
        setContentView(R.layout.hh_main_activity_order_serving)
        oid = intent.getStringExtra("params_oid")
        findViewById<TextView>(R.id.serving_order).text = oid
    }

    override fun isServing(): Boolean = true

    companion object {
        /** 进入服务（action_start_serving）时打开该订单的服务中页面 */
        @JvmStatic
        fun register() {
            BroadcastHelper.register(object : BroadcastReceiver() {
                override fun onReceive(c: Context, intent: Intent) {
                    val app = ContextProviderService.getInstance().appContext
                    app.startActivity(Intent(app, OrderServingActivity::class.java)
                        .putExtra("params_oid", intent.getStringExtra("oid"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }, OrderServingService.ACTION_START_SERVING)
        }
    }
}
