package com.peltelin.driver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.didi.sdk.business.api.IAppContext;
import com.didi.sdk.business.api.IAppInfo;
import com.didi.sdk.business.api.LocationService;
import com.peltelin.driver.app.HHDriverApplication;

import java.util.ServiceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppServiceWrappersTest {

    @Test
    public void sdkFindsTheAppContextAndInfoThroughServiceLoader() {
        Application app = HHDriverApplication.getInstance();
        IAppContext appContext = ServiceLoader.load(IAppContext.class).iterator().next();
        IAppInfo appInfo = ServiceLoader.load(IAppInfo.class).iterator().next();

        assertSame(app, appContext.getApplication());
        assertEquals(app.getPackageName(), appInfo.getPackageName());
        LocationService.getInstance().setCityId(1);
        assertEquals("1", appInfo.getCityId());
    }
}
