/*
 * Shows a prompt card for the order currently being served, driven by push messages. While
 * attached, the view listens for push type 2089. A push whose oid matches the cached order id
 * triggers a DrunkWakeInfo request, and the callback either fills in and shows the card or hides
 * it. A shown card hides itself five minutes later, and tapping it opens the returned url in a web
 * view. Detaching unregisters the listener, cancels the pending request and drops the hide timer,
 * so no late callback touches the view.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.WebViewApi
import com.didi.sdk.business.api.WebViewService
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.push.didi.DiPushManager
import com.didi.sdk.foundation.tools.setTextSafely
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeInfo
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeBiz
import com.peltelin.driver.order_serving.track.ServingTracker
import com.peltelin.driver.util.StringUtil
import org.json.JSONObject

class DrunkWakeView : FrameLayout, View.OnClickListener {
    private var mOid: String? = null
    private var mData: DrunkWakeInfo.Data? = null
    /**
     * Holds the tag returned by the last request so onDetachedFromWindow can cancel it; a newer
     * push overwrites it, so only the latest request is cancelled.
     */
    private var currentRequestTag: Any? = null
    private var mDismissRunnable = Runnable { visibility = View.GONE }
    private var mPushListener: CommonDiPushListener = object : CommonDiPushListener {
        override fun getTargetMsgType(): Int {
            return 2089
        }

        override fun onReceived(msg: String?) {
            // A null result covers a null message, unparsable JSON, a missing oid or a push for
            // another order, and all of these are ignored.
            val oid = getPushOid(msg)
            if (oid != null) {
                // Stored before the request so the show and click tracking in updateView and
                // onClick report this order.
                mOid = oid
                getDrunkWakeInfo(oid)
            }
        }
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
        setOnClickListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered here and removed in onDetachedFromWindow, so pushes are only handled while
        // the view is in a window.
        DiPushManager.registerListener(mPushListener)
    }

    override fun onDetachedFromWindow() {
        DiPushManager.unregisterListener(mPushListener)
        if (currentRequestTag != null) {
            NetRequestManager.getInstance().cancel(currentRequestTag)
        }
        removeCallbacks(mDismissRunnable)
        super.onDetachedFromWindow()
    }

    fun getDrunkWakeInfo(oid: String) {
        currentRequestTag = DrunkWakeBiz.requestDrunkWakeInfo(oid, mCallBack)
    }

    fun getPushOid(msg: String?): String? {
        if (msg == null) {
            return null
        }
        var oid: String? = null
        try {
            val jsonObject = JSONObject(msg)
            val orderId = OrderServingService.getInstance().orderCache.orderId
            val optOid: String = jsonObject.optString("oid")
            // Only accept pushes for the order currently being served
            if (!StringUtil.isEmpty(optOid) && optOid == orderId) {
                oid = optOid
            }
        } catch (e: Exception) {
        }
        // Parse errors are swallowed by the catch above, so oid stays null and the caller skips
        // the request.
        return oid
    }

    private var mCallBack = object : NetRequestCallback<DrunkWakeInfo> {
        override fun onReceiveResponse(id: String?, result: DrunkWakeInfo?) {
            val dataItem: DrunkWakeInfo.Data? = result?.data
            // A response without data hides the card rather than leaving earlier content on
            // screen.
            if (dataItem != null) {
                visibility = View.VISIBLE
                mData = dataItem
                updateView(dataItem)
            } else {
                visibility = View.GONE
            }
            LogService.getInstance().info("DrunkWakeView->requestDrunkWakeInfo onReceiveResponse")
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            // A failed request also hides the card, so the error path never leaves stale content
            // visible.
            visibility = View.GONE
            LogService.getInstance().info("DrunkWakeView->requestDrunkWakeInfo onReceiveError")
        }
    }

    fun updateView(result: DrunkWakeInfo.Data) {
        val drunk_wake_tv = findViewById<KfTextView>(R.id.drunk_wake_tv)
        drunk_wake_tv.setTextSafely(result.content)
        val drunk_wake_btn = findViewById<KfTextView>(R.id.drunk_wake_btn)
        drunk_wake_btn.setTextSafely(result.buttonText)
        // Clearing any pending hide first makes each new show restart the full countdown, instead
        // of an earlier timer hiding the fresh content early.
        removeCallbacks(mDismissRunnable)
        postDelayed(mDismissRunnable, DEFAULT_DISMISS_TIME)
        ServingTracker.trackDrunkWakeShow(mOid)
    }

    override fun onClick(v: View?) {
        // Taps do nothing until a response with a non-empty url has arrived, and the click is
        // tracked only in that case.
        if (!StringUtil.isEmpty(mData?.url)) {
            val url = mData?.url
            if (url != null) {
                WebViewService.getInstance().openUrl(getContext(), url,
                        WebViewApi.Params.Builder()
                                .setType(1)
                                .build())
            }

            ServingTracker.trackDrunkWakeClick(mOid)
        }
    }

    companion object {
        private const val TAG: String = "DrunkWakeView->"
        /**
         * 5 * 60 * 1000 = 300000 ms, which is the five-minute delay given to postDelayed in
         * updateView.
         */
        private const val DEFAULT_DISMISS_TIME: Long = 5 * 60 * 1000L
    }
}
