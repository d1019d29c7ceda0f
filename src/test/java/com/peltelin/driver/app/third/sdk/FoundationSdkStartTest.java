package com.peltelin.driver.app.third.sdk;

import static org.junit.Assert.assertSame;

import com.didi.ph.foundation.sdk.FoundationSdk;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.app.AppInitializer;
import com.peltelin.driver.app.HHDriverApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoundationSdkStartTest {

    @Test
    public void afterStartTheFoundationSdkHandsOutTheApp() {
        LocalBackend.start();

        AppInitializer.getInstance().onCreate();

        assertSame(HHDriverApplication.getInstance(), FoundationSdk.getApplication());
    }
}
