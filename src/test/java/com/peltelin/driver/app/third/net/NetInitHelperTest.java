/*
 * Checks the network setup made by AppInitializer. A home menu request given only a path must go
 * to the biz-api/v1 prefix on the local backend with common query params. The geo reverse request
 * made during start must carry the app version but no ddfp param once the privacy-removal toggle
 * is on. The Android ID and the toggle are set before onCreate so the initializer already sees
 * them.
 */
package com.peltelin.driver.app.third.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.core.home.api.HomeRequest;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.app.AppInitializer;
import java.util.Collections;
import okhttp3.HttpUrl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetInitHelperTest {

    @Test
    public void pathOnlyRequestReachesTheEnvServerWithCommonParamsAndNoPrivacyFields() throws Exception {
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2");
        // The toggle is switched on with allow_old_privacy_param_remove set to 1, and the ddfp
        // check below relies on it.
        Apollo.setToggle("kfdriver_privacy_remove_params", true,
                Collections.singletonMap("allow_old_privacy_param_remove", 1));

        AppInitializer.getInstance().onCreate();
        // Only a path is given here, so the prefix checked below must come from the network setup.
        HomeRequest.INSTANCE.doGetIndexMenu(null, true, null);

        // Waits up to 400 rounds of 25 ms, idling the main looper, until both the menu and geo
        // requests have arrived.
        for (int i = 0; i < 400 && (backend.lastRequest("dIndex/index") == null
                || backend.lastRequest("dGeoReverse/index") == null); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        HttpUrl menu = backend.lastRequest("dIndex/index").getRequestUrl();
        assertEquals("/biz-api/v1/dIndex/index", menu.encodedPath());
        assertEquals(AppInfoService.INSTANCE.getAppVersion(), menu.queryParameter("app_version"));
        // company_id only has to be present; its value isn't checked.
        assertNotNull(menu.queryParameter("company_id"));
        HttpUrl geo = backend.lastRequest("dGeoReverse/index").getRequestUrl();
        assertEquals(AppInfoService.INSTANCE.getAppVersion(), geo.queryParameter("app_version"));
        assertNull(geo.queryParameter("ddfp"));
    }
}
