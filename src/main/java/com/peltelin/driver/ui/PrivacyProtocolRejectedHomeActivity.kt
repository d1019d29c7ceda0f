/*
 * Shows a guest-mode home page in a WebView for a user who has rejected the privacy protocol.
 * start() marks the analytics user state as not authorized, initializes the SDK, analytics and
 * hybrid libraries, then launches the activity. onCreate configures the WebView and requests the
 * index menu with this activity as the callback. A response carrying a non-empty regUrl loads that
 * URL; any other outcome goes through onReceiveError, which loads a fixed fallback page. Back
 * navigates the WebView history and, at its root, ends the whole process.
 */
package com.peltelin.driver.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.api.IndexMenuApi
import com.didi.sdk.business.core.home.model.NIndexMenuResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ImmersiveUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.omega.sdk.analysis.OMGUserStateSetting
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.R
import com.peltelin.driver.app.HHDriverApplication
import com.peltelin.driver.app.third.analytics.AnalyticsInitializer
import com.peltelin.driver.app.third.sdk.SdkInitializer
import com.peltelin.driver.app.third.hybrid.HybridInitializer
import com.peltelin.driver.other.privacy.PrivacyProtocolManager
import kotlin.system.exitProcess

class PrivacyProtocolRejectedHomeActivity : AppCompatActivity(),
    NetRequestCallback<NIndexMenuResponse> {

    companion object {
        /**
         * Built once when the companion object is initialized, so companyId is read at that moment
         * and not on each load.
         */
        private val VIRTUAL_HOME_PAGE_URL = "https://page.driver-portal.example/driver-recruit-biz/hh-driver-recruitment/index.html?type=1&company_id=${AppInfoService.getInstance().companyId}"

        /**
         * 启动拒绝隐私协议后的游客首页
         */
        @JvmStatic
        fun start(context: Context) {
            OmegaSDK.setUserState(OMGUserStateSetting.OMGUserState.OMGUserStateNotAuthorized)
            // Runs before startActivity, so the libraries are initialized before the activity is
            // launched.
            initNecessaryLibrary()
            context.startActivity(Intent(context, PrivacyProtocolRejectedHomeActivity::class.java))
        }

        /**
         * 隐私协议拒绝初始化入口类依赖库
         */
        private fun initNecessaryLibrary() {
            SdkInitializer.initialize(HHDriverApplication.getInstance())
            AnalyticsInitializer.initialize(HHDriverApplication.getInstance())
            HybridInitializer.Hybrid.initialize(HHDriverApplication.getInstance())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OmegaSDK.setUserState(OMGUserStateSetting.OMGUserState.OMGUserStateNotAuthorized)
        if (ImmersiveUtil.isImmersiveEnabled()) {
            ImmersiveUtil.setImmersive(this, true)
        }

        setContentView(R.layout.hh_main_activity_privacy_protocol_rejected_view)

        val mPrivacyProtocolManager = PrivacyProtocolManager
        val mWebView: WebView = findViewById(R.id.webView)
        // Configured before any URL is loaded by either network callback.
        mPrivacyProtocolManager.webHandler.configPrivacyWebView(mWebView)

         // 加载页面内容
        IndexMenuApi.loadIndexMenu(
            this,
            false,
            mapOf(
                "app_version" to AppInfoService.getInstance().appVersion,
                "company_id" to AppInfoService.getInstance().companyId
            )
        )
    }


    override fun onStart() {
        super.onStart()
        // Set again on every start, so the not-authorized state is reapplied each time the
        // activity becomes visible, as well as in start() and onCreate.
        OmegaSDK.setUserState(OMGUserStateSetting.OMGUserState.OMGUserStateNotAuthorized)
    }

    override fun onBackPressed() {
        // Back first walks the WebView's own history; only at its first page does it leave.
        if (findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
        } else {
            finish()
            // After finish, killing the own process and calling exitProcess(0) ends the app
            // instead of returning to another screen.
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        // WebView methods must run on the UI thread, so loading is posted there.
        ThreadUtils.runOnUiThread {
            PrivacyProtocolManager.log("游客模式加载默认兜底链接")
            val mWebView: WebView = findViewById(R.id.webView)
            mWebView.loadUrl(VIRTUAL_HOME_PAGE_URL)
        }
    }

    override fun onReceiveResponse(id: String?, result: NIndexMenuResponse?) {
        ThreadUtils.runOnUiThread {
            // A null result, data or driverInfo, or an empty regUrl, all yield null here and fall
            // through to onReceiveError with a null response; for example, regUrl "" loads the
            // fallback page.
            val driverInfo = result?.data?.driverInfo?.takeIf { !StringUtils.isEmpty(it.regUrl) }
            driverInfo?.apply {
                PrivacyProtocolManager.log("游客模式加载接口返回链接")
                val mWebView: WebView = findViewById(R.id.webView)
                mWebView.loadUrl(regUrl)
            } ?: onReceiveError(id,null)
        }
    }
}
