/*
 * The activity is its own host for every piece it carries. It implements the views of the
 * serial-order and next-passenger presenters, the bottom bar's presenter and the navigation host
 * contracts, so each component calls back into it. Order state flows one way: a detail fetch lands
 * in onResult, which stores the order and hands its status to onStatusChanged. Status broadcasts
 * call onStatusChanged directly, and refresh broadcasts start a new fetch. onStatusChanged drives
 * the map scene, charge reporting and finishing. The order, scene, sceneKind and
 * mapViewsBeforeScene fields are shared by these paths, and onDestroy releases them.
 */
package com.peltelin.driver.order_serving.serving

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.didi.map.outer.map.MapView
import com.didi.nav.sdk.NavHost
import com.didi.nav.sdk.common.BasePresenter
import com.didi.nav.sdk.driver.DriverBusinessFactory
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.IMServiceProvider
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.SecurityReportService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.model.ServingKeys
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.tools.ActionCenter
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.tools.utils.GeoUtils
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager
import com.didichuxing.bigdata.dp.locsdk.ErrInfo
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo
import com.didichuxing.map.maprouter.sdk.base.PickUpScene
import com.didichuxing.map.maprouter.sdk.base.RoutePosition
import com.didichuxing.map.maprouter.sdk.base.RouteRequester
import com.didichuxing.map.maprouter.sdk.base.RouterPoi
import com.didichuxing.map.maprouter.sdk.base.Scene
import com.didichuxing.map.maprouter.sdk.base.TripScene
import com.didichuxing.map.maprouter.sdk.base.WaitScene
import com.didichuxing.map.maprouter.sdk.base.WaitRoute
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.IOrderServingCallbacks
import com.peltelin.driver.order_serving.StatusBroadcaster
import com.peltelin.driver.order_serving.cancelconfirm.CancelConfirmActivity
import com.peltelin.driver.order_serving.charge.ChargeMsgHandler
import com.peltelin.driver.order_serving.request.TripInfoRequest
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse
import com.peltelin.driver.order_serving.serving.component.serial.SerialOrderComponent
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.peltelin.driver.order_serving.serving.component.serial.view.ISerialOrderView
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.ISubPassengerInfoView
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.model.OrderDetailResponse
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor
import com.peltelin.driver.order_serving.serving.util.NavigationHost
import com.peltelin.driver.order_serving.serving.util.ReqRetryManager
import com.peltelin.driver.order_serving.serving.viewcontroller.NormalViewController
import com.peltelin.driver.order_serving.traveldetail.TravelDetailContract
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse
import com.peltelin.driver.order_serving.traveldetail.view.TravelDetailBottomView
import com.peltelin.driver.order_serving.tripend.view.TripEndActivity

/**
 * 服务中页面：服务 params_oid 订单。拉取订单详情（失败按开关重试）作为当前服务中订单，随订单状态广播、实时计价推送更新，
 * 订单刷新（action_order_status_changed）时重新拉取详情跟随服务端状态，结束时进入行程结束页；
 * 在页面地图上承载订单状态对应的导航场景（接驾、等待乘客、行程中），交给它定位；
 * 承载服务中组件：连续抢单提示、下一单乘客栏、醉酒提醒、醉酒上报、行程底栏（收车），可取消订单
 */
class OrderServingActivity : BaseRawActivity(), IOrderServingCallbacks.DetailCallback, NavigationHost,
    ISerialOrderView, SerialOrderComponent.VisibleController, ISubPassengerInfoView, TravelDetailContract.Presenter,
    NavHost.Navigator, com.didi.nav.sdk.host.NavHost {

    /**
     * Set from params_oid, or an empty string when the extra is absent, before the receiver is
     * registered or any request is sent, since all of them read it.
     */
    private lateinit var oid: String
    /**
     * The last order detail from the server, null until the first successful fetch. Until then,
     * status changes update only the status text and run the per-status branches, and the
     * end-charge monitor is skipped.
     */
    private var order: NOrderInfo? = null
    /**
     * Serial-order info from dGetTripInfo, handed out by getSerialInfo; it is null until that
     * response arrives, or when the response carries none.
     */
    private var serialInfo: NTripInfoResponse.SerialInfo? = null
    /**
     * Receives the page root and the view controller, gets first say over key presses, and is
     * destroyed with the page.
     */
    private val controller = ServingController()
    private lateinit var viewController: NormalViewController
    private lateinit var serialPresenter: SerialOrderPresenter
    private lateinit var subPassengerPresenter: SubPassengerInfoPresenter
    /**
     * Governs how many times a failed detail fetch is repeated; onResult reports each success to
     * it, and the error path asks it before every retry.
     */
    private val detailRetry = ReqRetryManager("hh_driver_serving_detail_retry", "retry_times")
    /**
     * Builds each navigation scene presenter; showScene sets the order id and stage on it right
     * before every makePresenter call.
     */
    private val sceneFactory = DriverBusinessFactory(this)
    private var scene: BasePresenter<Any>? = null
    /**
     * Class of the running scene. showScene compares against it, so a status change that maps to
     * the same scene keeps that scene instead of restarting it.
     */
    private var sceneKind: Class<*>? = null
    /**
     * Map children present before the current scene started; endScene removes any child missing
     * from this list, which clears the views the scene added to the map.
     */
    private var mapViewsBeforeScene: List<View>? = null

    private val locationListener = object : DIDILocationListener {
        // Locations go only to the running scene; before a scene exists, or between endScene and
        // the next scene, they are dropped.
        override fun onLocationChanged(location: DIDILocation) {
            scene?.onLocationChanged(location)
        }

        override fun onLocationError(errNo: Int, errInfo: ErrInfo?) {}

        override fun onStatusUpdate(provider: String?, status: Int, extras: String?) {}
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // Only broadcasts for this page's order count; a missing state extra falls back to
                // STATE_UNKNOWN, which still goes through onStatusChanged.
                StatusBroadcaster.ACTION_ORDER_STATE_CHANGED -> if (oid == intent.getStringExtra(StatusBroadcaster.KEY_ORDER_ID)) {
                    onStatusChanged(intent.getIntExtra(StatusBroadcaster.KEY_ORDER_STATE, StatusBroadcaster.STATE_UNKNOWN))
                }
                // A refresh for this order fetches the detail again instead of trusting the
                // broadcast, so the server's status reaches onStatusChanged through onResult.
                ServingKeys.Keys.ActionKeys.ACTION_ORDER_STATUS_CHANGED ->
                    if (oid == intent.getStringExtra(ServingKeys.Keys.ParamKeys.PARAMS_OID)) requestDetail()
                // Of the four fee extras that ChargeMsgHandler sends, only the total fee string is
                // shown; the timestamp and fee are not read.
                ChargeMsgHandler.ACTION_REALTIME_FEE -> if (oid == intent.getStringExtra("params_oid")) {
                    findViewById<TextView>(R.id.serving_fee).text = intent.getStringExtra("params_total_fee")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page draws without the base activity's title bar but keeps the status bar.
        titleBarConfig = TitleBarConfig.Builder().setShowTitleBar(false).build()
        hideStatusBar = false
        setContentView(R.layout.hh_main_activity_order_serving)
        oid = intent.getStringExtra("params_oid") ?: ""
        findViewById<TextView>(R.id.serving_order).text = oid
        viewController = NormalViewController(this, supportFragmentManager)
        // Hands the page root and the view controller to the controller, which onKeyDown and
        // onDestroy consult later.
        controller.add(findViewById(R.id.serving_root), viewController)
        // The activity fills both constructor arguments and also serves as the view; onCreatePage
        // receives the launch extras.
        serialPresenter = SerialOrderPresenter(this, this)
        serialPresenter.setView(this)
        serialPresenter.onCreatePage(intent.extras)
        // The next-passenger presenter likewise uses this activity as its view, through the group
        // of methods further down.
        subPassengerPresenter = SubPassengerInfoPresenter(this)
        subPassengerPresenter.setView(this)
        subPassengerPresenter.onCreatePage()
        findViewById<View>(R.id.serving_sub_passenger).setOnClickListener { subPassengerPresenter.forwardToSubTravelDetailPage(this) }
        findViewById<View>(R.id.serving_cancel).setOnClickListener { requestPreCancelInfo() }
        // The bottom bar's presenter is this activity, which answers onEndOffClicked and
        // getSerialInfo; no separate view is passed.
        findViewById<TravelDetailBottomView>(R.id.serving_travel_detail_bottom).setPresenterAndView(this, null)
        // Registered before the first fetch, so status, refresh and fee broadcasts that arrive
        // while the fetch runs are not missed.
        BroadcastHelper.register(receiver, StatusBroadcaster.ACTION_ORDER_STATE_CHANGED,
            ServingKeys.Keys.ActionKeys.ACTION_ORDER_STATUS_CHANGED, ChargeMsgHandler.ACTION_REALTIME_FEE)
        // Location updates start now, but they reach a scene only once the first detail creates
        // one.
        DIDILocationManager.getInstance(this).requestLocationUpdates(locationListener, null)
        requestDetail()
        // Trip info is fetched once, alongside the detail. A failure is ignored, and the bottom
        // bar is then not initialised by this page.
        TripInfoRequest().getTripInfo(oid, object : NetRequestCallback<NTripInfoResponse> {
            override fun onReceiveResponse(id: String?, result: NTripInfoResponse?) {
                serialInfo = result?.serial_info
                findViewById<TravelDetailBottomView>(R.id.serving_travel_detail_bottom).initData(serialInfo, oid)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        })
        // The helper decides whether a drunk-report question applies; only a returned question
        // shows the report button, and a failure shows nothing.
        DrunkReportHelper.requestWhenWaitPassenger(oid, object : DrunkReportHelper.RequestReportInfoCallback {
            override fun onGetReportInfo(info: DrunkReportInfo.Data) = showDrunkReport(info)

            override fun onGetReportInfoFailed() {}
        })
    }

    private fun requestDetail() {
        // Success needs both a data object and errno 0; anything else, a null result included,
        // goes down the error path with the server message, if any.
        post("dGetOrderDetail", object : NetRequestCallback<OrderDetailResponse> {
            override fun onReceiveResponse(id: String?, result: OrderDetailResponse?) {
                if (result?.data != null && result.errno == 0) onResult(result) else onResult(result?.errmsg ?: "")
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) = onResult(response?.errmsg ?: "")
        })
    }

    /**
     * Every request from this page posts only the order id and is built and sent on a background
     * thread; the callback decides what counts as success.
     */
    private fun <T> post(path: String, callback: NetRequestCallback<T>) {
        ThreadUtils.executeAsync {
            NetRequestManager.getInstance().send(
                NetRequest.Builder().baseUrl(RequestEnvService.getInstance().hostUrl).path(path)
                    .method(NetRequestType.POST).param("oid", oid).build(), callback
            )
        }
    }

    /** 订单详情：成为当前服务中订单 */
    override fun onResult(detailResp: OrderDetailResponse) {
        detailRetry.retryFinish()
        val info = detailResp.data
        order = info
        OrderServingService.getInstance().orderCache.currentOrder = info
        // The view controller binds again with every detail, together with the launch extras.
        viewController.bindOrder(info, intent.extras)
        // Feeding the fetched status through onStatusChanged makes a refresh behave like a status
        // broadcast: the same scene, charge and finish logic runs.
        onStatusChanged(info.mStatus)
    }

    override fun onResult(errorInfo: String) {
        // Each failure either repeats the fetch, after the manager counts the retry, or, once the
        // manager allows no more, shows the error message as a toast.
        if (detailRetry.needRetry()) {
            detailRetry.retry()
            requestDetail()
        } else {
            ToastService.getInstance().showError(errorInfo)
        }
    }

    /**
     * Statuses below 5 update the scene. Status 4 also starts charge reporting and the end-charge
     * monitor. Status 5 stops charge reporting, opens the trip-end page and finishes. Status 7
     * only finishes, and any other value just updates the text. For example, 3 then 4 keeps one
     * TripScene because both map to it, while 2 then 3 replaces WaitScene with TripScene.
     */
    private fun onStatusChanged(status: Int) {
        order?.mStatus = status
        findViewById<TextView>(R.id.serving_status).text = status.toString()
        // The scene needs the order's coordinates, so nothing is shown until a detail has arrived.
        if (status < 5) order?.let { showScene(it) }
        when (status) {
            4 -> {
                SecurityReportService.getInstance().onStartCharge(oid)
                startEndChargeMonitor()
            }
            5 -> {
                SecurityReportService.getInstance().onStopCharge(oid)
                TripEndActivity.start(this, TripEndActivity.SCENE_SERVING_END, oid)
                finish()
            }
            // Finishing here skips the trip-end page; onDestroy still ends the scene and announces
            // that the page has closed.
            7 -> finish()
        }
    }

    /** 订单状态对应的导航场景：到达前接驾，到达后等待乘客，接到乘客后行程中；场景变了才换 */
    @Suppress("UNCHECKED_CAST")
    private fun showScene(info: NOrderInfo) {
        // Only statuses below 5 reach here: statuses below 2 give PickUpScene, 2 gives WaitScene,
        // and 3 and 4 give TripScene.
        val next = when {
            info.mStatus < 2 -> PickUpScene()
            info.mStatus == 2 -> WaitScene()
            else -> TripScene()
        }
        // When the scene class matches the running one, the scene is kept, so repeated broadcasts
        // of one status do not restart navigation.
        if (next.javaClass == sceneKind) return
        // Ending first removes the old scene's map views, so the snapshot taken next holds only
        // views that outlive scenes.
        endScene()
        mapViewsBeforeScene = mapChildren()
        // The factory reads the order id and stage when it makes the presenter, so both are set
        // just before.
        sceneFactory.setOrderId(oid)
        sceneFactory.setOrderStage(info.mStatus)
        scene = sceneFactory.makePresenter(this, next) as BasePresenter<Any>?
        sceneKind = next.javaClass
        // The scene starts with data built from the current order; the type of that data depends
        // on the scene chosen.
        scene?.onStart(sceneOrder(info, next))
    }

    /** 场景以订单开始：上车点、目的地（带订单号、行程号）和订单的乘客 */
    private fun sceneOrder(info: NOrderInfo, next: Scene): Any {
        // The router points take a different LatLng class from the wait route below, hence the
        // fully qualified names.
        val pickup = RouterPoi(com.didi.common.map.model.LatLng(info.mFromLat, info.mFromLng), info.mFromName)
        val destination = RouterPoi(com.didi.common.map.model.LatLng(info.mToLat, info.mToLng), info.mToName)
        for (poi in listOf(pickup, destination)) {
            poi.orderId = info.mOrderId
            // Both points carry the order and travel ids; a missing travel id becomes an empty
            // string.
            poi.travelId = info.mTravelId ?: ""
        }
        // The list holds one passenger, placed at the pickup point, or is empty when the order has
        // no passenger id.
        val passengers = listOfNotNull(info.mPassengerId?.let { PassengerInfo(info.mOrderId, it).apply { point = pickup } })
        // The pickup and trip scenes get a route requester; the wait scene gets a wait route
        // between the same two coordinates, with the passenger list set after construction.
        if (next !is WaitScene) return RouteRequester(pickup, destination, passengers)
        return WaitRoute(RoutePosition(com.didi.map.outer.model.LatLng(info.mFromLat, info.mFromLng)),
            RoutePosition(com.didi.map.outer.model.LatLng(info.mToLat, info.mToLng)), null).apply { setPassengers(passengers) }
    }

    /** 场景结束：它在地图上的视图随之移除 */
    private fun endScene() {
        // The presenter is stopped, then destroyed; with no scene running, only the fields are
        // cleared.
        scene?.onStop()
        scene?.onDestroy()
        scene = null
        sceneKind = null
        // Removes each map child that was not there before the scene started; with no snapshot,
        // nothing is removed.
        mapViewsBeforeScene?.let { kept -> mapChildren().filter { it !in kept }.forEach { getMapView().removeView(it) } }
        mapViewsBeforeScene = null
    }

    /**
     * A snapshot copy: later changes to the map's children do not change the returned list.
     */
    private fun mapChildren(): List<View> = getMapView().let { map -> (0 until map.childCount).map { map.getChildAt(it) } }

    // 导航场景的宿主：页面的地图，卡片叠在地图上方，不留边距
    override fun getMapContext(): Context = this

    /**
     * Looked up on each call; the scene presenters and the snapshot code all go through it.
     */
    override fun getMapView(): MapView = findViewById(R.id.serving_map)

    override fun getPlayOrderMapBottomMargin(): Int = 0

    override fun getPlayOrderMapLeftMargin(): Int = 0

    override fun getPlayOrderMapRightMargin(): Int = 0

    /** 行程中、司机接近终点时监控结束计费的延迟行为 */
    private fun startEndChargeMonitor() {
        // Needs both the order and a last known location; without either, no monitor starts.
        val info = order ?: return
        val location = LocationService.getInstance().lastLocation() ?: return
        // The straight-line distance from the last location to the destination is truncated to an
        // int, so 812.9 becomes 812; newInstance may return null, and then nothing starts.
        EndChargeDelayBehaviorMonitor.newInstance(info, GeoUtils.distanceBetween(info.mToLat, info.mToLng, location.lat, location.lng).toInt())?.start()
    }

    private fun showDrunkReport(info: DrunkReportInfo.Data) {
        val button = findViewById<TextView>(R.id.serving_drunk_report)
        // The button shows the question and stays until a report succeeds; a failed report leaves
        // it in place for another try.
        button.text = info.question
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            // The answer sent is always "1"; the parent callback's own success handling runs
            // first.
            DrunkReportHelper.report(oid, info.questionId, "1", object : DrunkReportHelper.TripInfoPageReportCallback() {
                override fun onReportSucceed(info: DrunkReportResult.Data) {
                    super.onReportSucceed(info)
                    button.visibility = View.GONE
                    // This info is the report result, which shadows the question data, so the
                    // toast shows the server's reply.
                    ToastService.getInstance().showToast(info.content)
                }

                override fun onReportFailed() {}
            })
        }
    }

    /** 取消：取消后的改派说明交给取消确认页 */
    private fun requestPreCancelInfo() {
        // Uses the same oid-only POST as the detail fetch.
        post("dGetPreCancelInfo", object : NetRequestCallback<PreCancelInfoResponse> {
            override fun onReceiveResponse(id: String?, result: PreCancelInfoResponse?) {
                // Success needs errno 0 and reassign info. A null result or missing info falls
                // through to onReceiveError with the same response, which shows its message as a
                // toast; that message is null when the result itself is null.
                val info = result?.data?.reassign_info
                if (result?.errno == 0 && info != null) CancelConfirmActivity.actionStart(this@OrderServingActivity, oid, info)
                else onReceiveError(id, result)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                ToastService.getInstance().showError(response?.errmsg)
            }
        })
    }

    override fun pushPage(page: Fragment) {
        // Added on top of the container and put on the back stack, so popping the stack removes
        // it.
        supportFragmentManager.beginTransaction().add(R.id.serving_page_container, page).addToBackStack(null).commit()
    }

    // 连续抢单提示
    override fun initView() {
        // Confirming takes the offered order id from the presenter, which may be null, and either
        // accepts it as a speed order or receives it as a normal one.
        findViewById<View>(R.id.serving_serial_confirm).setOnClickListener {
            val serialOid = serialPresenter.broadOrder()?.mOid
            if (serialPresenter.isSpeedOrder()) serialPresenter.acceptOrder(null, serialOid) else serialPresenter.receiveOrder(null, serialOid)
        }
    }

    override fun destroyView() {}

    override fun hideView() {
        // Clears only the text; visibility is left to show and hide.
        findViewById<TextView>(R.id.serving_serial_text).text = null
    }

    override fun showOrderGrabbed() {
        ToastService.getInstance().showToast(R.string.hh_broadorder_msg_order_card_strived)
    }

    /**
     * Speed orders and normal orders both show their play text in the same way.
     */
    override fun showSpeedOrder(order: BroadOrder) = showOrder(order)

    override fun showOrder(order: BroadOrder) {
        findViewById<TextView>(R.id.serving_serial_text).text = order.mPlayTxt
    }

    /**
     * show and hide toggle the whole serial prompt; showOrder sets the text inside it.
     */
    override fun show() {
        findViewById<View>(R.id.serving_serial).visibility = View.VISIBLE
    }

    override fun hide() {
        findViewById<View>(R.id.serving_serial).visibility = View.GONE
    }

    // 下一单乘客栏
    override fun showGetOrderInfoFail() {
        // A failed next-passenger fetch shows the generic network error.
        ToastService.getInstance().showToast(R.string.driver_sdk_local_err_network)
    }

    /**
     * The presenter's View visibility constant is applied as it comes.
     */
    override fun setViewVisible(visibility: Int) {
        findViewById<View>(R.id.serving_sub_passenger).visibility = visibility
    }

    override fun setSubPsgTitleInfo(title: String) {
        findViewById<TextView>(R.id.serving_sub_passenger).text = title
    }

    /**
     * The page shows no chat or contact controls and has no view types to switch, so these view
     * calls are ignored.
     */
    override fun setIMSessionId(sessionId: String?) {}

    override fun setContactBtnControlInfo(info: IMServiceProvider.ContactBtnControlInfo?) {}

    override fun setPresenter(presenter: SubPassengerInfoPresenter) {}

    override fun changeViewType(type: ViewType) {}

    // 行程底栏
    override fun onEndOffClicked() {
        // The bottom bar's end-off action goes offline with default parameters through the online
        // state service.
        OnlineStateBusinessService.getInstance().goOffline(OnlineStateBusinessServiceProvider.OfflineParams.createDefault())
    }

    override fun getSerialInfo(): NTripInfoResponse.SerialInfo? = serialInfo

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        controller.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)

    override fun onDestroy() {
        // Unregistering and stopping location first keeps broadcasts and location fixes from
        // reaching the state that the following lines tear down.
        BroadcastHelper.unregister(receiver)
        DIDILocationManager.getInstance(this).removeLocationUpdates(locationListener)
        endScene()
        serialPresenter.onDestroyPage()
        subPassengerPresenter.onDestroyPage()
        controller.destroy()
        // Announced last, after every component is released.
        ActionCenter.sendAction(ServingKeys.Keys.ActionKeys.ACTION_ORDER_SERVING_ACTIVITY_FINISHED)
        super.onDestroy()
    }

    /**
     * The page answers true for as long as it exists, whatever the order's status.
     */
    override fun isServing(): Boolean = true

    companion object {
        /** 进入服务（action_start_serving）时打开该订单的服务中页面 */
        @JvmStatic
        fun register() {
            // Installs an app-wide receiver for the start-serving action; each broadcast opens the
            // page for the order in its "oid" extra, passed on as params_oid.
            BroadcastHelper.register(object : BroadcastReceiver() {
                override fun onReceive(c: Context, intent: Intent) {
                    // The app context is not an Activity, so the launch needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    val app = ContextProviderService.getInstance().appContext
                    app.startActivity(Intent(app, OrderServingActivity::class.java)
                        .putExtra("params_oid", intent.getStringExtra("oid"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }, OrderServingService.ACTION_START_SERVING)
        }
    }
}
