/*
 * Sets up the shared dialog service at startup and turns taps on dialog buttons into app actions.
 * init builds a DialogConfig with the Application, dialog style 2 and a callback, then hands it to
 * the dialog service singleton. The callback sends button clicks to
 * internalHandleButtonSchemeClick. It reports dialog actions by sending their params to the
 * dInterceptNotice API on a worker thread. The click handler switches on the button's scheme_type,
 * and each known value runs one action, such as opening a page, sharing a trip, changing online
 * state or starting face verification.
 */
package com.peltelin.driver.app.third.dialog

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.net.toUri

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.FaceVerifyService
import com.didi.sdk.business.api.FaceVerifyServiceProvider
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.PageJumpService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.WebPageService
import com.didi.sdk.business.api.WebPageServiceProvider
import com.didi.sdk.business.api.model.dialog.DialogConfig
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.modesettings.api.ModeSettingBusinessService
import com.didi.sdk.business.core.safety.api.SafetyBusinessService
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetManager as NetService
import com.didi.sdk.util.SystemUtil
import com.didi.sdk.tools.utils.permission.FloatWindowPermissionUtil
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.R

/**
 * 初始化弹窗服务
 */
object DialogInitHelper {

    /**
     * Tag for the error logs written when the overlay settings page fails to open and when a
     * button type is not recognised.
     */
    private const val TAG = "DialogInitHelper"

    /**
     * 初始化弹窗服务
     */
    @JvmStatic
    fun init(app: Application) {
        // Button clicks and action reports reach this object only through the callback registered
        // here, so nothing in the click handler runs before init has been called.
        DialogService.getInstance().init(
            DialogConfig.Builder()
                .app(app)
                .dialogStyle(2)
                .callback(object : DialogConfig.Callback {
                    // Runs each click on the activity that showed the dialog, so the web, share
                    // and settings screens open from that activity.
                    override fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
                        internalHandleButtonSchemeClick(activity, buttonInfo)
                    }

                    // The params map is passed through unchanged as the request body.
                    override fun notifyDialogAction(params: Map<String, Any?>) {
                        val request = NetRequest.Builder()
                            .setHost(RequestEnvService.getInstance().getHost())
                            .setThreadType(ThreadType.WORKER)
                            .setApi("dInterceptNotice")
                            .setParams(params)
                            .build()
                        // The response type is Any and the listener is null, so any reply or
                        // network failure is ignored here.
                        NetService.getInstance().send<Any>(
                            request, null
                        )
                    }

                }).build()
        )
    }

    private fun internalHandleButtonSchemeClick(
        activity: Activity,
        buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo
    ) {
        // Types -1 and 1 through 9 each have their own action. Every other value, including 0,
        // goes to the else branch.
        when (buttonInfo.scheme_type) {
            -1 -> {
                // A null url or one that cannot be parsed gives null, and the tap then does
                // nothing.
                val uri = runCatching {
                    buttonInfo.url?.toUri()
                }.getOrNull()
                uri?.also {
                    PageJumpService.getInstance().also { service ->
                        val scheme = uri.scheme
                        // 应用内可识别的 scheme 直接跳转，否则按网页打开
                        if ((scheme == service.getMainScheme() || scheme == service.getBackupScheme()) && scheme != null) {
                            service.jump(it)
                        } else {
                            // Opens the original url string, not the parsed Uri.
                            WebPageService.getInstance().open(activity, buttonInfo.url)
                        }
                    }
                }
            }
            // Opens the environment's web URL with the current order and product in the query. For
            // example, order id 123 and product id 7 give "oid=123&product=7". The !! throws if
            // the params builder returns null.
            1 -> WebPageService.getInstance()
                .open(
                    activity,
                    RequestEnvService.getInstance().getWebUrl(),
                    WebPageServiceProvider.WebParams.Builder()
                        .setQuery(
                            "oid=" +
                                    OrderServingService.getInstance()
                                        .orderCache
                                        .getOrderId() +
                                    "&product=" + AppInfoService.getInstance()
                                .getProductId()
                        )
                        .build()!!
                )
            // Shares the trip for the order currently held in the order cache.
            2 -> SafetyBusinessService.getInstance().shareTrips(
                activity, OrderServingService.getInstance().orderCache
                    .getCurrentOrder()
            )
            3 -> OnlineStateBusinessService.getInstance()
                .goOnline()
            4 -> OnlineStateBusinessService.getInstance()
                .goOffline(
                    OnlineStateBusinessServiceProvider.OfflineParams.create(
                        runCatching {
                            // The button key is parsed as the offline reason code. A key of "12"
                            // gives 12, and a null or non-numeric key gives 0.
                            Integer.parseInt(buttonInfo.key!!)
                        }.getOrNull() ?: 0
                    )
                )
            5 -> ModeSettingBusinessService.getInstance()
                .openModeSettings(buttonInfo.extraInfo?.modeSettingSource ?: 0)
            6 -> OrderServingService.getInstance().refresh()
            7 -> {
                // Without extraInfo the tap does nothing. Verification starts with no callback, so
                // its result is not handled.
                if (buttonInfo.extraInfo != null) {
                    FaceVerifyService.getInstance().startVerify(
                        FaceVerifyServiceProvider.FaceParams.Builder()
                            .setBizCode(buttonInfo.extraInfo.faceBizCode)
                            .setSessionId(buttonInfo.extraInfo.faceSessionId)
                            .build(), null
                    )
                }
            }
            8 -> {
                // On API 23 and later, the tap opens the system overlay-permission page for this
                // package. If that page cannot be started, the user sees a toast and the error is
                // logged instead of crashing. Older versions use the permission utility.
                if (Build.VERSION.SDK_INT >= 23) {
                    try {
                        activity.startActivity(Intent().apply {
                            action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                            data = "package:${SystemUtil.getPackageName()}".toUri()
                        })
                    } catch (e: Exception) {
                        ToastService.getInstance().showError(
                            activity.getString(R.string.hh_main_open_sys_float_window_error)
                        )
                        LogService.getInstance()
                            .error(TAG, "Failed to performRequestFloatWindowPermission.", e)
                    }
                } else {
                    FloatWindowPermissionUtil.requestPermission(activity)
                }
            }
            9 -> {
                if (buttonInfo.extraInfo != null) {
                    val request =
                        FaceVerifyServiceProvider.FaceVerifyRequest()
                    request.bizCode = buttonInfo.extraInfo.faceBizCode
                    request.driverId =
                        DriverInfoService.getInstance().getDriverId()
                    request.greatId = buttonInfo.extraInfo.greatId
                    request.debug =
                        AppInfoService.getInstance().isDebug()
                    FaceVerifyService.getInstance().startVerify(
                        request, object : FaceVerifyServiceProvider.Callback {
                            override fun handleCallback(result: Int) {
                                // A nonzero result while the driver is online sends them offline
                                // with default params. A result of 0, or a driver who is already
                                // offline, leaves the state unchanged.
                                if (result != 0 && OnlineStateBusinessService.getInstance()
                                        .isOnline()
                                ) {
                                    OnlineStateBusinessService.getInstance()
                                        .goOffline(OnlineStateBusinessServiceProvider.OfflineParams.createDefault())
                                }
                            }
                        }
                    )
                }
            }
            else -> if (AppInfoService.getInstance()
                    .isDebug()
            ) {
                // Debug builds throw so an unknown type shows up at once. Other builds log the
                // type and ignore the tap.
                throw IllegalArgumentException("")
            } else {
                LogService.getInstance().error(
                    TAG,
                    "无法识别的弹窗按钮scheme类型: " + buttonInfo.scheme_type + " !!"
                )
            }
        }
    }
}
