/*
 * Checks that the SDK's service interfaces, looked up through java.util.ServiceLoader, are backed
 * by the app. Application, package name, city, session, login page and device values each come
 * from the app's own services or from the platform. Each test takes the first implementation the
 * loader finds. The session test follows login and logout through DriverInfoService and the
 * started login intent.
 */
package com.peltelin.driver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.didi.sdk.business.api.IAppContext;
import com.didi.sdk.business.api.IAppInfo;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.IDeviceInfo;
import com.didi.sdk.business.api.ISession;
import com.didi.sdk.business.api.LocationService;
import com.peltelin.driver.app.HHDriverApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ServiceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppServiceWrappersTest {

    @Test
    public void sdkFindsTheAppContextAndInfoThroughServiceLoader() {
        Application app = HHDriverApplication.getInstance();
        // iterator().next() takes the first registered provider. With no registration it throws,
        // and the test fails.
        IAppContext appContext = ServiceLoader.load(IAppContext.class).iterator().next();
        IAppInfo appInfo = ServiceLoader.load(IAppInfo.class).iterator().next();

        assertSame(app, appContext.getApplication());
        assertEquals(app.getPackageName(), appInfo.getPackageName());
        // The city is set as the int 1 on LocationService, and IAppInfo reports it as the string
        // "1".
        LocationService.getInstance().setCityId(1);
        assertEquals("1", appInfo.getCityId());
    }

    @Test
    public void sdkSessionFollowsTheDriversLoginAndLogoutOpensTheLoginPage() {
        Application app = HHDriverApplication.getInstance();
        ISession session = ServiceLoader.load(ISession.class).iterator().next();
        List<Boolean> changes = new ArrayList<>();
        // Each login-state change is added to the list in order, so the list records the whole
        // sequence.
        session.addCallback(changes::add);

        // Logging in goes through DriverInfoService and not the session, so the session must read
        // its state from that service.
        DriverInfoService.getInstance().onLogin("42", "13800000000");
        assertTrue(session.isLoggedIn());
        assertTrue(session.isSessionValid());

        session.logout();
        assertFalse(session.isLoggedIn());
        // One true from the login and then one false from the logout, so each change is reported
        // exactly once.
        assertEquals(Arrays.asList(true, false), changes);
        // Logout also starts an activity whose action is DriverInfoService.LOGIN_ACTION, taken
        // from the Robolectric queue of started activities.
        assertEquals(DriverInfoService.LOGIN_ACTION, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void sdkReadsTheDeviceAndOnlyTheBrandPackageCountsAsBrand() {
        Application app = HHDriverApplication.getInstance();
        IDeviceInfo device = ServiceLoader.load(IDeviceInfo.class).iterator().next();

        // Model, screen width and time zone must equal the platform values read directly here.
        assertEquals(android.os.Build.MODEL, device.getDeviceModel());
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, device.getScreenWidth());
        assertEquals(java.util.TimeZone.getDefault().getID(), device.getTimeZone());
        // this build's package (com.peltelin.driver) is not the brand package
        assertFalse(device.isBrandPackage());
    }
}
