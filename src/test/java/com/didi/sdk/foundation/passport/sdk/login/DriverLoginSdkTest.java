/*
 * Checks the login entry point and login state of DriverLoginSdk. startLogin must launch the
 * activity named by getLoginActivityName. Setting a session token and a uid makes isLoggedIn true
 * and exposes the uid as the IM user id. clearCache makes isLoggedIn false again.
 */
package com.didi.sdk.foundation.passport.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.foundation.passport.prefs.ImConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DriverLoginSdkTest {

    @Test
    public void startLoginOpensLoginPageAndSessionTokenMakesLoggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        ContextProviderService.INSTANCE.init(app);
        // Robolectric records the started activity on the shadow application instead of launching
        // it, so the intent can be read back below.
        DriverLoginSdk.startLogin(null);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DriverLoginSdk.getLoginActivityName(), started.getComponent().getClassName());

        assertFalse(DriverLoginSdk.isLoggedIn());
        DriverLoginSdk.setSessionToken("token-1");
        // The uid 42 is expected to come back as the string "42" from ImConfig.
        DriverLoginSdk.setUid(42L);
        assertTrue(DriverLoginSdk.isLoggedIn());
        assertEquals("42", ImConfig.getInstance(app).getUserId());
        DriverLoginSdk.clearCache();
        assertFalse(DriverLoginSdk.isLoggedIn());
    }
}
