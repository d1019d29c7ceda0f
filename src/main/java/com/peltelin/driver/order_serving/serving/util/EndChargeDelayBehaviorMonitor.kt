/*
 * Watches one order near its destination for a driver who neither ends charging nor stays close,
 * and reports such behavior as a broadcast. The companion's newInstance applies a remote toggle,
 * distance gates and a per-order guard, then returns a monitor or null. The caller then invokes
 * start, which registers this receiver, installs two detectors and polls the last known location
 * every 3000 ms. Each tick passes the current distance to every detector in list order, and each
 * detector dispatches at most one behavior broadcast. Matching order broadcasts, activity finish
 * or logout call stop, which cancels polling and unregisters.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService as Logger
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.GeoUtils
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

/**
 * Collect behavior data of driver's a delay of end charge case.
 */
class EndChargeDelayBehaviorMonitor(
    private val orderIdToMonitor: String,
    private val destLng: Double,
    private val destLat: Double,
    private val distanceDetectThreshold: Int,
    private val detectDurationInMillis: Int
) : BroadcastReceiver() {
    /**
     * Empty until start fills it; the scheduled task iterates it in insertion order on every tick.
     */
    private val _detectors: MutableList<Detector> by lazy(DetectorListProvider)

    /**
     * Guards start and stop so registration and scheduling happen once per start, and
     * unregistering happens only while started.
     */
    private var _started = false
    /**
     * Kept only so stop can cancel the periodic detection task.
     */
    private var _futureTask: ScheduledFuture<*>? = null

    companion object {
        /**
         * Action dispatched by notifyBehaviorDetected; the value passed with it is one of the
         * BEHAVIOR_ constants below.
         */
        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"
        const val EXTRA_KEY_BEHAVIOR = "behavior"

        // 司机行为异常
        // 1 长时间停留在目的地；2 长时间远离目的地
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2
        const val BEHAVIOR_NONE = 3

        /**
         * Check if monitoring is needed based on some rules,
         * and generate [EndChargeDelayBehaviorMonitor] instance if needed.
         *
         * @param order order info
         * @param distance an initial distance to destination
         * @return a [EndChargeDelayBehaviorMonitor] instance or null if monitoring is not needed.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        @JvmStatic
        fun newInstance(order: NOrderInfo, distance: Int): EndChargeDelayBehaviorMonitor? {
            // Every check below must pass for an instance to be returned; any failure falls
            // through to the null at the end.
            if (order.canMonitor()) {
                val toggle = ToggleManager.getInstance().getToggle("hh_driver_going_endcharge_policy")
                if (toggle.isEnabled) {
                    // Each experiment value falls back to its constant when the experiment is null
                    // or has no such key.
                    val distanceDetectThreshold = toggle.experiment?.getInt("distance_a", DISTANCE_DETECT_THRESHOLD) ?: DISTANCE_DETECT_THRESHOLD
                    // The caller's distance must be at or under distance_a, for example 150
                    // against the default 200.
                    if (distance <= distanceDetectThreshold) {
                        // check if driver come into the toggle scope
                        val distanceThreshold = toggle.experiment?.getInt("distance_b", DISTANCE_THRESHOLD) ?: DISTANCE_THRESHOLD
                        val detectDuration = toggle.experiment?.getInt("stay_x", DETECT_DURATION) ?: DETECT_DURATION
                        // A null location skips the distance_b check, so monitoring may still
                        // begin without a location fix.
                        val lastKnownLocation = LocationService.getInstance().lastLocation()
                        // an unknown location does not prevent monitoring
                        if (lastKnownLocation == null
                            || GeoUtils.distanceBetween(order.mToLat, order.mToLng, lastKnownLocation.lat, lastKnownLocation.lng).toLong() < distanceThreshold
                        ) {
                            // the order is complete nearly to destination, now check if we can monitor it
                            Logger.getInstance().info(TAG, "开启监控")
                            // The set keeps an order id after its first instance, so a later call
                            // for the same order returns null; no code here removes ids.
                            if (!monitorOrderCache.contains(order.mOrderId)) {
                                // request monitor and bypass for the same order
                                monitorOrderCache.add(order.mOrderId)
                                // distance_b becomes the detectors' shared distance threshold, and
                                // stay_x is converted from seconds to milliseconds, so the default
                                // 180 becomes 180000.
                                return EndChargeDelayBehaviorMonitor(
                                    order.mOrderId,
                                    order.mToLng,
                                    order.mToLat,
                                    distanceThreshold,
                                    detectDuration * 1000
                                )
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * A concurrent set, so several threads can call newInstance and check or add order ids.
         */
        private val monitorOrderCache = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

        private const val TAG = "EndChargeDelayBehaviorMonitor"

        // 司机行为异常 检测间隔
        private const val DETECT_INTERVAL_IN_MILLIS = 3000L

        // 终点附近距离判断阈值
        private const val DISTANCE_THRESHOLD = 200

        // 终点远处距离判断阈值
        private const val DISTANCE_DETECT_THRESHOLD = 200

        // 终点附近/远处 停留时长判断阈值
        private const val DETECT_DURATION = 180
    }

    /**
     * if you want to start monitor behavior, you should call [start] method with an instance of
     * [EndChargeDelayBehaviorMonitor].
     */
    fun start() {
        // Repeated calls while started do nothing, so no second registration or second timer is
        // created.
        if (!_started) {
            BroadcastHelper.register(
                this, "action_end_charge_success", "action_order_status_changed",
                "action_order_canceled_by_driver", "action_order_cancel_by_passenger",
                "action_order_serving_activity_finished",
                "didi.intent.action.loginOut_success"
            )
            // Set before scheduling so a stop from a broadcast can already tear down.
            _started = true

            // register detectors
            _detectors.run {
                // Its deadline is computed at construction, so the stay time counts from start,
                // not from the first tick.
                add(StayAroundDestDetector(detectDurationInMillis, distanceDetectThreshold))

                // Both detectors get the same threshold, so each distance trips exactly one of
                // them. At the default 200, a distance of 250 ends the first silently and makes
                // this one report behavior 2.
                add(StayAwayFromDestDetector(distanceDetectThreshold))

                // add other detector you want here
            }

            // begin to detect every [DETECT_INTERVAL_IN_MILLIS]
            _futureTask = Schedulers.scheduleAtFixedRate({
                val locationService = LocationService.getInstance()
                val lastKnownLocation = locationService.lastLocation()
                // Ticks with no known location are skipped and do not advance the detectors.
                // Deadlines still elapse, however, because they use the clock.
                if (lastKnownLocation != null) {
                    Logger.getInstance().info(TAG, "目的地经纬度——lat：" + destLat + "  lng：" + destLng
                            + " 司机经纬度——lat：" + lastKnownLocation.lat + "  lng：" + lastKnownLocation.lng);
                    // The distance is truncated to a whole number before it reaches the detectors.
                    val distanceToDestination = GeoUtils.distanceBetween(
                        destLat,
                        destLng,
                        lastKnownLocation.lat,
                        lastKnownLocation.lng
                    )
                    // iterating detectors in order
                    _detectors.forEach { it.detect(distanceToDestination.toLong()) }
                }
            }, DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS)
        }
    }

    /**
     * Runs for the actions registered in start; other actions match no branch.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "action_order_status_changed" -> {
                if (intent.action == "action_order_status_changed") {
                    val oid = intent.getStringExtra("parameter_order_change_oid")
                    // A missing status extra reads as 12, which does not equal 4 and so stops a
                    // matching order.
                    val status = intent.getIntExtra("parameter_order_change_status", 12)
                    // Stops only for this order's id, and only when the new status is anything
                    // other than 4.
                    if (orderIdToMonitor == oid && 4 != status) {
                        stop()
                    }
                }
            }

            "action_end_charge_success", "action_order_canceled_by_driver", "action_order_cancel_by_passenger" -> {
                // A missing order id never matches, so these actions stop only the monitored
                // order.
                val oid = intent.getStringExtra("params_oid")
                if (null != oid && oid == orderIdToMonitor) {
                    stop()
                }
            }

            "action_order_serving_activity_finished",
            "didi.intent.action.loginOut_success" -> {
                // These actions stop monitoring without checking the order id.
                stop()
            }
        }
    }

    /**
     * Calling it more than once is harmless because of the started flag.
     */
    private fun stop() {
        if (_started) {
            _started = false
            // Passing true allows a detection tick that is already running to be interrupted.
            _futureTask?.cancel(true)
            BroadcastHelper.unregister(this)
        }
    }

    /**
     * Subclasses return true from performDetect to retire themselves; notifying is optional and
     * separate.
     */
    internal abstract class Detector {
        /**
         * do flag control for behavior detecting
         */
        private var _finishFlag = false

        /**
         * detect behavior and notify reception
         *
         * @param distance current distance to destination
         */
        fun detect(distance: Long) {
            // After one true result the detector ignores all later distances, so it dispatches at
            // most once.
            if (!_finishFlag) {
                val result = performDetect(distance)

                if (result) {
                    // idempotent
                    _finishFlag = true
                }
            }
        }

        /**
         * Receives the truncated distance from the scheduled task on each tick that has a
         * location.
         */
        protected abstract fun performDetect(distance: Long): Boolean

        /**
         * Dispatches the shared timeout action and passes the behavior constant to the closure.
         */
        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            BroadcastHelper.dispatch(
                ACTION_END_CHARGE_BEHAVIOR_TIMEOUT,
                EndChargeDelayBehaviorMonitorNotifyBehaviorDetectedClosure(behaviorEnum)
            )
        }
    }

    /**
     * 长时间停留在终点附近（1）
     */
    private class StayAroundDestDetector(
        private val detectDurationInMillis: Int,
        private val distanceThreshold: Int
    ) : Detector() {

        /**
         * Time is taken from elapsedRealtime, which counts deep sleep and ignores wall-clock
         * changes.
         */
        private val detectEndTimePoint = (SystemClock.elapsedRealtime() + detectDurationInMillis)

        override fun performDetect(distance: Long): Boolean {
            // Leaving the radius retires this detector without notifying, so it can never report
            // behavior 1 afterwards.
            if (distance > distanceThreshold) {
                // driver go away from destination
                return true
            }
            // With 180000 ms and 3000 ms ticks, a driver within 200 is reported on the first tick
            // after 180 s.
            if (SystemClock.elapsedRealtime() > detectEndTimePoint) {
                // driver has stayed for a long time around destination
                notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
                return true
            }
            return false
        }
    }

    /**
     * 长时间停留在终点远处的某个地方（2）
     */
    private class StayAwayFromDestDetector(private val distanceThreshold: Int) : Detector() {

        /**
         * This detector does not depend on time: the first tick over the threshold reports
         * behavior 2 at once. This can still happen after behavior 1 was reported.
         */
        override fun performDetect(distance: Long): Boolean {
            if (distance > distanceThreshold) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
                return true // idempotent
            }
            return false
        }
    }
}
