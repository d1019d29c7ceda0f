/*
 * Sets up the navigation SDK. init starts it with the application, registers for login changes and
 * applies the current login state at once. On login, NavUserConfig gets the driver id, product id
 * and ticket, and DriverInfoManager gets an empty trip id with product and version. ReportDelegate
 * is then installed for the map router.
 */
package com.peltelin.driver.app.third.nav

import android.app.Activity
import android.app.Application
import com.didi.nav.sdk.NavSdkManager
import com.didi.nav.sdk.common.DriverInfoManager
import com.didi.nav.sdk.common.NavUserConfig
import com.didi.nav.sdk.driver.report.ReportInfoProvider
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.LoginServiceProvider
import com.didi.sdk.keyreport.reportparameter.input.FixInfo
import com.didi.sdk.business.view.BaseRawActivity
import com.didichuxing.map.maprouter.sdk.base.MapRouterEnv

/** The nav SDK's start: its context, the logged-in driver it works for, and who the road-event report is from. */
object NavInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {

    @JvmStatic
    fun init(app: Application) {
        NavSdkManager.getInstance().init(app, true)
        DriverInfoService.getInstance().addLoginStateChangedListener(this)
        onLoginStateChanged(DriverInfoService.getInstance().isLogin)
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        // A logout leaves the earlier user info and report delegate in place.
        if (!isLogin) return
        val driver = DriverInfoService.getInstance()
        NavUserConfig.getInstance().setUserInfo(driver.getDriverId(), AppInfoService.getInstance().getProductId(),
            LoginServiceProvider.getInstance().ticket)
        DriverInfoManager.getInstance().setTrip("", AppInfoService.getInstance().getProductId(),
            AppInfoService.getInstance().appVersion)
        MapRouterEnv.reportDelegate = ReportDelegate
    }

    /** The road-event report's reporter: the logged-in driver on the page in front. */
    private object ReportDelegate : ReportInfoProvider {
        /**
         * The page is whatever BaseRawActivity reports as current; a context that is not an
         * Activity gives null.
         */
        override fun getActivity(): Activity? = BaseRawActivity.getCurrentContext() as? Activity

        /**
         * Built from live services on each call, so it reflects the driver, city and trip at
         * report time; the token is the one NavUserConfig received at login.
         */
        override fun getFixInfo(): FixInfo = FixInfo.Builder()
            .cityId(getCityId())
            .appVersion(AppInfoService.getInstance().appVersion)
            .orderId(getTripId())
            .userId(getDriverId())
            .phone(DriverInfoService.getInstance().phone)
            .userType("1")
            .requesterType("2")
            .productId(getBizType().toString())
            .token(NavUserConfig.getInstance().token)
            .build()

        /**
         * A missing city id is reported as an empty string.
         */
        override fun getCityId(): String = DriverInfoService.getInstance().getLastGeoCityId() ?: ""

        /**
         * The user id here is the driver service's uid, while NavUserConfig was given
         * getDriverId().
         */
        override fun getDriverId(): String = DriverInfoService.getInstance().uid

        override fun getBizType(): Int = DriverInfoManager.getInstance().bizType

        override fun getTripId(): String = DriverInfoManager.getInstance().travelId

        /**
         * Trip status and extra are reported as empty strings.
         */
        override fun getTripStatus(): String = ""

        override fun getExtra(): String = ""
    }
}
