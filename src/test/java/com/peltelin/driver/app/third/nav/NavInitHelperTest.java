/*
 * Checks that a login after NavInitHelper.init hands the driver id and session token to the
 * navigation SDK config. The same values must also reach the map router's report delegate, along
 * with the phone in its fix info. The token is put on the login session before onLogin, so these
 * values must be read no earlier than login.
 */
package com.peltelin.driver.app.third.nav;

import static org.junit.Assert.assertEquals;

import com.didi.nav.sdk.NavSdkConfig;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.unifylogin.api.OneLoginFacade;
import com.didichuxing.map.maprouter.sdk.base.MapRouterEnv;
import com.peltelin.driver.app.HHDriverApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavInitHelperTest {

    @Test
    public void aLoginAfterTheStartHandsTheDriverToTheNavSdkAndItsReport() {
        NavInitHelper.init(HHDriverApplication.getInstance());

        OneLoginFacade.getSession().updateToken("ticket-1");
        DriverInfoService.INSTANCE.onLogin("4711", "13800000000");

        assertEquals("4711", NavSdkConfig.getInstance().getUserId());
        assertEquals("ticket-1", NavSdkConfig.getInstance().getToken());
        assertEquals("4711", MapRouterEnv.reportDelegate.getDriverId());
        assertEquals("13800000000", MapRouterEnv.reportDelegate.getFixInfo().getPhone());
        assertEquals("ticket-1", MapRouterEnv.reportDelegate.getFixInfo().getToken());
    }
}
