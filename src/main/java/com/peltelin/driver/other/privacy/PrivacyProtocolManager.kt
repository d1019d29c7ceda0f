/*
 * Decides which launch page the app should open on from stored privacy consent and login state,
 * and handles links and settings for privacy-policy web pages. The singleton is also a broadcast
 * receiver: observeLoginState first reconciles the stored page flag with current consent and
 * login, then registers itself once for login and logout broadcasts, whose handler rewrites the
 * flag. LocalStorage holds that flag both in memory and in shared preferences. gotoLogin starts
 * the libraries the login flow depends on and installs a protocol list before clearing login
 * state.
 */
package com.peltelin.driver.other.privacy

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.IntDef
import androidx.core.content.edit
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.PageJumpService
import com.didi.sdk.business.api.ProtocolItems
import com.didi.sdk.foundation.passport.PassportHelper
import com.didichuxing.omega.sdk.analysis.OMGUserStateSetting
import com.didichuxing.omega.sdk.analysis.OmegaWebViewClient
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.R
import com.peltelin.driver.app.HHDriverApplication
import com.peltelin.driver.app.ProtocolUrls
import com.peltelin.driver.app.third.analytics.AnalyticsInitializer
import com.peltelin.driver.app.third.config.ConfigInitializer
import com.peltelin.driver.app.third.hybrid.HybridInitializer
import com.peltelin.driver.app.third.log.LogInitializer
import com.peltelin.driver.app.third.monitor.MonitorInitializer
import com.peltelin.driver.app.third.sdk.SdkInitializer
import com.peltelin.driver.app.third.timing.TimingInitializer
import com.peltelin.driver.launcher.LauncherActivity

/**
 * As an object, the same receiver instance is registered with the passport helper, so its fields
 * are process-wide state.
 */
object PrivacyProtocolManager : BroadcastReceiver() {

    const val TAG = "PrivacyProtocolManager -> "

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    /**
     * Created on first access and shared by every caller afterwards.
     */
    val webHandler by lazy {
        WebHandler()
    }

    /**
     * 隐私协议控制
     */
    class WebHandler {
        /**
         * A null string or one that fails to parse yields false; otherwise the result comes from
         * the Uri overload.
         */
        fun handleUrlLoading(context: Context, url: String?): Boolean {
            return runCatching<Uri?> {
                url?.let { Uri.parse(it) }
            }.getOrNull()?.let {
                handleUrlLoading(context, it)
            } ?: false
        }

        /**
         * Returns true only when the link was handled, so a false result leaves loading to the
         * caller.
         */
        fun handleUrlLoading(context: Context, uri: Uri?): Boolean {
            when (uri?.scheme) {
                "openbrowse" -> {
                    // A missing or blank uri parameter skips this branch and the method returns
                    // false; getQueryParameter returns the decoded value, so an encoded web
                    // address arrives ready to parse.
                    uri?.getQueryParameter("uri")?.takeIf { it.isNotBlank() }?.let { jumpUrl ->
                        log("handleUrlLoading url = $uri, jumpUrl = $jumpUrl")
                        // A parse failure yields false, but an exception from startActivity itself
                        // is not caught here.
                        runCatching<Uri?> {
                            Uri.parse(jumpUrl)
                        }.getOrNull()?.let { jumpUri ->
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .setData(jumpUri)
                            )
                            return true
                        }
                    }
                }

                // Compared against the scheme the page jump service returns at runtime; only the
                // login host is handled, and any other host returns false.
                PageJumpService.getInstance().scheme -> {
                    when (uri?.host) {
                        "login" -> {
                            gotoLogin(context)
                            return true
                        }
                        else -> {}
                    }
                }
            }
            return false
        }

        /**
         * Mutates and returns the same WebView so the call can be chained; wide viewport with
         * overview mode fits the page to the screen width.
         */
        fun configPrivacyWebView(webview: WebView): WebView {
            webview.settings.apply {
                javaScriptEnabled = true
            }
            webview.settings.setSupportZoom(true)
            webview.settings.builtInZoomControls = true
            webview.settings.useWideViewPort = true
            webview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webview.settings.loadWithOverviewMode = true
            // The privacy client is wrapped inside the analytics client, so navigation events pass
            // through both.
            webview.webViewClient = OmegaWebViewClient(PrivacyWebViewClient(webview))
            return webview
        }
    }

    /**
     * Stored consent is the sole input here; an unset consent means the app must not initialize.
     */
    fun shouldInitApplication(): Boolean {
        return HandlePrivacyPermisSpUtil.getInstance().isAgreed
    }

    fun saveLauncherSetupPage(@LocalStorage.Companion.LauncherSetupPage pageFlag: Int) {
        localStorage.saveLauncherSetupPage(pageFlag)
    }

    @LocalStorage.Companion.LauncherSetupPage
    fun getLauncherSetupPage(): Int {
        return localStorage.getLauncherSetupPage()
    }

    /**
     * Keeps the launch page flag, read from preferences once at construction and served from
     * memory after that.
     */
    class LocalStorage(val app: Application) {

        companion object {
            /**
             * Lint restricts annotated ints to these four page constants; other values are not
             * rejected at runtime.
             */
            @IntDef(
                LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG,
                LAUNCHER_SETUP_PAGE_LOGIN,
                LAUNCHER_SETUP_PAGE_BROWSE,
                LAUNCHER_SETUP_PAGE_HOME
            )
            @Retention(AnnotationRetention.RUNTIME)
            annotation class LauncherSetupPage

            private const val SP_NAME = "privacy_permis_v2"
            private const val SP_KEY_LAUNCHER_SETUP_PAGE = "launcher_setup_page"

            const val LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG = 1
            const val LAUNCHER_SETUP_PAGE_LOGIN = 2
            const val LAUNCHER_SETUP_PAGE_BROWSE = 3
            const val LAUNCHER_SETUP_PAGE_HOME = 4

        }

        private val _sp: SharedPreferences = app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

        /**
         * Volatile so a flag written on one thread is seen by readers on another; the privacy
         * dialog is the default until init reads the stored value.
         */
        @Volatile
        @LauncherSetupPage
        private var _launcherSetupPage: Int = LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG

        /**
         * An absent key yields the privacy dialog page, which is copied into memory while being
         * logged.
         */
        init {
            log(
                "getLauncherSetupPage: ${
                    _sp.getInt(
                        SP_KEY_LAUNCHER_SETUP_PAGE,
                        LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG
                    ).also { sp ->
                        _launcherSetupPage = sp
                    }
                }"
            )
        }

        @LauncherSetupPage
        fun getLauncherSetupPage(): Int {
            return _launcherSetupPage
        }

        /**
         * Memory is updated first, then commit blocks until the value is written, so the flag is
         * on disk before the method returns.
         */
        fun saveLauncherSetupPage(@LauncherSetupPage pageFlag: Int) {
            log("saveLauncherSetupPage: $pageFlag")
            _launcherSetupPage = pageFlag
            _sp.edit(commit = true) {
                putInt(SP_KEY_LAUNCHER_SETUP_PAGE, pageFlag)
            }
        }

    }

    /**
     * Prevents registering the receiver twice when observeLoginState is called repeatedly.
     */
    private var loginReceiverRegistered: Boolean = false

    fun observeLoginState() {
        // The page is reconciled on every call, even when receivers are already registered.
        checkLauncherSetupPage()
        if (!loginReceiverRegistered) {
            loginReceiverRegistered = true
            // 监听登录广播
            PassportHelper.registerLoginReceiver(this)
            PassportHelper.registerLogoutReceiver(this)
        }
    }

    /**
     * 去登录
     */
    fun gotoLogin(context: Context) {
        // Libraries and the protocol list must be in place before the login state is cleared.
        initPassport(context)
        DriverInfoService.getInstance().setLoginState(false)
    }

    /**
     * 初始化passport
     */
    fun initPassport(app: Context) {
        initPassportDepLibrary()
        //拼接协议列表
        val protocolItemList = mutableListOf<ProtocolItems.ProtocolItem>()
        val res = app.resources
        // The customer-service-only mode shows a single protocol item; otherwise two items are
        // added. create may return null, in which case that item is skipped, so the list can end
        // up shorter or empty.
        if (AppInfoService.getInstance().showCustomerServiceOnly()) {
            val title = res.getString(R.string.kf_main_login_customer_service_protocol_lint)
            val color = res.getColor(R.color.hh_main_login_unify_color_common)
            // The scene id and app id fill the two placeholders in that order.
            val url = String.format(
                "https://page.policy.example/kf-driver-biz/kf-baichuan-policy-agreement/index.html?mode=2&bc_scene=%s&bc_appid=%s",
                "app_login",  //场景id,这里登录页面传 app_login
                AppInfoService.getInstance().appId //身份id,固定传 APP ID的值
            )
            ProtocolItems.ProtocolItem.create(
                title,
                color,
                url
            )?.let { protocolItemList.add(it) }
        } else {
            ProtocolItems.ProtocolItem.create(
                res.getString(R.string.hh_main_login_customer_service_protocol_lint),
                res.getColor(R.color.hh_main_login_unify_color_common),
                ProtocolUrls.getCustomerServiceProtocolUrl()
            )?.let { protocolItemList.add(it) }
            ProtocolItems.ProtocolItem.create(
                res.getString(R.string.hh_main_login_privacy_policy_protocol_lint),
                res.getColor(R.color.hh_main_login_unify_color_common),
                ProtocolUrls.getPrivacyPolicyUrl()
            )?.let { protocolItemList.add(it) }
        }
        DriverInfoService.getInstance()
            .setLoginListener(app, PrivacyProtocolListener(protocolItemList))
    }

    private fun initPassportDepLibrary() {
        // Each initializer receives the application instance, not the passed context.
        SdkInitializer.initialize(HHDriverApplication.getInstance())
        LogInitializer.initialize(HHDriverApplication.getInstance())
        MonitorInitializer.initialize(HHDriverApplication.getInstance())

        // Partial authorization is set on the analytics SDK before AnalyticsInitializer runs.
        if (HandlePrivacyPermisSpUtil.getInstance().isPartialAuthorized) {
            OmegaSDK.setUserState(OMGUserStateSetting.OMGUserState.OMGUserStatePartialAuthorized)
        }
        AnalyticsInitializer.initialize(HHDriverApplication.getInstance())
        ConfigInitializer.initialize(HHDriverApplication.getInstance())
        TimingInitializer.initialize(HHDriverApplication.getInstance())

        HybridInitializer.Hybrid.initialize(HHDriverApplication.getInstance())

    }

    /**
     * Object properties initialize in declaration order when the object is first touched, so the
     * application instance must exist by then.
     */
    private val localStorage = LocalStorage(HHDriverApplication.getInstance())

    /**
     * Login success sets the page to home, records consent and relaunches the launcher; logout
     * sets the page to login and clears login state; other actions are ignored.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == "didi.intent.action.login_success") {
            log("onReceive ACTION_ACCOUNT_LOGIN_SUCCESS")
            saveLauncherSetupPage(LocalStorage.LAUNCHER_SETUP_PAGE_HOME)
            HandlePrivacyPermisSpUtil.getInstance().isAgreed = true
            LauncherActivity.start(context, null)
        } else if (intent?.action == "didi.intent.action.loginOut_success") {
            log("onReceive ACTION_ACCOUNT_LOGOUT_SUCCESS")
            saveLauncherSetupPage(LocalStorage.LAUNCHER_SETUP_PAGE_LOGIN)
            DriverInfoService.getInstance().setLoginState(false)
        }
    }

    // 根据隐私授权与登录状态修正启动页
    private fun checkLauncherSetupPage() {
        // Without consent, a browse page is kept and anything else becomes the privacy dialog, so
        // a stored login page with no consent turns into the privacy dialog; with consent, login
        // state picks login or home.
        val lastPage = localStorage.getLauncherSetupPage()
        val currentPage = if (!shouldInitApplication()) {
            if (lastPage == LocalStorage.LAUNCHER_SETUP_PAGE_BROWSE) {
                LocalStorage.LAUNCHER_SETUP_PAGE_BROWSE
            } else {
                LocalStorage.LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG
            }
        } else {
            if (!DriverInfoService.getInstance().isLogin) {
                LocalStorage.LAUNCHER_SETUP_PAGE_LOGIN
            } else {
                LocalStorage.LAUNCHER_SETUP_PAGE_HOME
            }
        }
        // Writing only on change avoids a blocking commit when the flag is already correct.
        if (currentPage != lastPage) {
            localStorage.saveLauncherSetupPage(currentPage)
        }
    }

}
