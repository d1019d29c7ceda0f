package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.foundation.passport.PassportHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutStoresTheLoginPage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_permis_v2", 0).edit()
                .putInt("launcher_setup_page", 4).commit();
        LaunchFlow.launch();
        PassportHelper.notifyLogout(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
        assertEquals(2, LaunchFlow.storedState());
    }
}
