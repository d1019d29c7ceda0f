/*
 * Runs the app's start-up on a singleton. onCreate is synchronized and guarded by a flag, so the
 * first call starts everything and later calls return at once. Foundation initializers run first,
 * then storage, speech, face verification and the business helpers. After those, scheme handling
 * is switched on, followed by driver protocols, status broadcasts, the message center and grey
 * styling.
 */
package com.peltelin.driver.app

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.SecurityReportService
import com.didi.sdk.business.api.FaceVerifyService
import com.didi.sdk.business.api.KVStorageServiceManager
import com.didi.sdk.business.api.ProtocolRouter
import com.didi.sdk.business.api.FaceVerifyServiceInitConfig
import com.didi.sdk.foundation.storage.core.factory.KVStorageFactory
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.sdk.util.SystemUtil
import com.didi.sdk.business.api.message.MessageDmcListener
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.msg.api.MsgBusinessService
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.peltelin.driver.R
import com.peltelin.driver.SchemeManager
import com.peltelin.driver.app.third.analytics.AnalyticsInitializer
import com.peltelin.driver.app.third.audiorecord.AudioRecordInitHelper
import com.peltelin.driver.app.third.broadorder.BroadOrderInitHelper
import com.peltelin.driver.app.third.config.ConfigInitializer
import com.peltelin.driver.app.third.dialog.DialogInitHelper
import com.peltelin.driver.app.third.hybrid.HybridInitializer
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.app.third.nav.NavInitHelper
import com.peltelin.driver.app.third.log.LogInitializer
import com.peltelin.driver.app.third.map.MapInitHelper
import com.peltelin.driver.app.third.monitor.MonitorInitializer
import com.peltelin.driver.app.third.permission.PermissionInitHelper
import com.peltelin.driver.app.third.push.PushInitHelper
import com.peltelin.driver.app.third.safetygod.SafetyGodInitHelper
import com.peltelin.driver.app.third.sdk.SdkInitializer
import com.peltelin.driver.app.third.smartcall.SmartCallInitHelper
import com.peltelin.driver.app.third.timing.TimingInitializer
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper
import com.peltelin.driver.dynamic.KfDynamicHelper
import com.peltelin.driver.gray.GrayWhitePages
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import com.peltelin.driver.msg.home.HomeMsgHandler
import com.peltelin.driver.msg_new.HHCardFactory
import com.peltelin.driver.order_serving.StatusBroadcaster
import com.peltelin.driver.order_serving.serving.OrderServingActivity
import com.peltelin.driver.other.privacy.PrivacyProtocolInitConfig

/**
 * Starts the app's services once the driver has agreed to the privacy policy, in the order their
 * dependencies need: base UI, log, monitor, analytics, config (toggles), timing, hybrid, then business.
 */
class AppInitializer private constructor() {

    companion object {
        private val instance = AppInitializer()

        @JvmStatic
        fun getInstance(): AppInitializer = instance
    }

    private var created = false

    @Synchronized
    fun onCreate() {
        // The flag is set before any step, so if a step throws, the remaining steps are not run by
        // a later call.
        if (created) return
        created = true
        val app = HHDriverApplication.getInstance()
        // LogInitializer, MonitorInitializer and HybridInitializer.Hybrid each keep their own
        // once-only flag, so a call from elsewhere does not repeat their work.
        SdkInitializer.initialize(app)
        LogInitializer.initialize(app)
        // Whatever default crash handler earlier steps installed becomes the previous handler the
        // monitor logs before and then calls.
        MonitorInitializer.initialize(app)
        AnalyticsInitializer.initialize(app)
        ConfigInitializer.initialize(app)
        TimingInitializer.initialize(app)
        // Exports the payment hybrid module to FusionEngine under its name, the name WebActivity's
        // bridge uses to create modules.
        HybridInitializer.Hybrid.initialize(app)

        SystemUtil.init(app)
        // Key-value storage starts with the factory's default config.
        KVStorageServiceManager.getProvider().init(KVStorageFactory.constructDefaultConfig())
        TtsPlayer.init(app)
        FaceVerifyService.getInstance().provider.init(FaceVerifyServiceInitConfig(app, null))
        ProtocolRouter.init()
        DialogInitHelper.init(app)
        PermissionInitHelper.init(app)
        // MapInitHelper and NavInitHelper each register a login listener and apply the current
        // login state at once, so a driver already logged in is set up immediately.
        LocationInitHelper.init(app)
        MapInitHelper.init(app)
        PushInitHelper.init(app)
        BroadOrderInitHelper.init(app)
        SafetyGodInitHelper.init(app)
        SecurityReportService.getInstance().init(app)
        SmartCallInitHelper.init()
        UpgradeInitHelper.init(app)
        KfDynamicHelper.init(app)
        NavInitHelper.init(app)
        // Until this runs, SchemeEntryActivity sends incoming links to the launcher instead of
        // SchemeManager; it is switched on after map, push, navigation and the other helpers have
        // started.
        SchemeManager.getInstance().setEnabled(true)

        // DriverInfoService gets the two protocol entries, customer service and privacy policy,
        // each a localized title with its URL.
        DriverInfoService.init(PrivacyProtocolInitConfig(listOf(
            DriverInfoServiceProvider.Law(app.getString(R.string.hh_main_login_customer_service_protocol_lint),
                ProtocolUrls.getCustomerServiceProtocolUrl()),
            DriverInfoServiceProvider.Law(app.getString(R.string.hh_main_login_privacy_policy_protocol_lint),
                ProtocolUrls.getPrivacyPolicyUrl())
        )))
        StatusBroadcaster.register(app)
        OrderServingActivity.register()
        AudioRecordInitHelper.init(app)
        val msgService = MsgBusinessService.getInstance()
        // The version flag is read from msgService before initialize is called on it, and message
        // cards are built by HHCardFactory.
        msgService.initialize(MsgCenterConfig.build {
            isNewVersion(msgService.isNewVersionApollo())
            cardFactory(HHCardFactory())
        })
        // Pushed messages of type HHHomeMsg are handed to HomeMsgHandler.
        msgService.registerDmcDiPushListener(MessageDmcListener(HomeMsgHandler(), HHHomeMsg::class.java))
        // Grey styling gets its flag request, the app info service and the page list from
        // GrayWhitePages.whitePages.
        GreyStyleManager.init(app, DriverGreyStyleFlagRequest(), AppInfoService, GrayWhitePages.whitePages)
    }
}
