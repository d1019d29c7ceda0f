/*
 * Exercises the HomeCompanyApiImpl singleton against a LocalBackend. updateHome refuses a param
 * without a user callback and accepts one for user 9. The stored home is then readable under that
 * uid, and deleteHomeAndCompany clears it. After each change, await polls until the batch-update
 * endpoint has been hit, so the test checks both the local copy and what reached the server.
 */
package com.sdk.poibase.homecompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.sdk.foundation.net.backend.LocalBackend;

import com.sdk.poibase.GetUserInfoCallback;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeCompanyApiImplTest {

    @Test
    public void homeIsStoredPerUserNeedsALoggedInUserAndReachesTheServer() throws Exception {
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        HomeCompanyApi api = HomeCompanyApiImpl.getInstance(RuntimeEnvironment.getApplication());
        PoiSelectParam param = new PoiSelectParam();
        // The param has no user callback yet, so updateHome returns false.
        assertFalse(api.updateHome(param, new RpcPoi()));

        param.getUserInfoCallback = new GetUserInfoCallback() {
            public String getUid() { return "9"; }
            public String getToken() { return "t"; }
            public String getUserId() { return "9"; }
        };
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.displayname = "Xierqi";
        assertTrue(api.updateHome(param, new RpcPoi(info)));
        // Read straight after updateHome, before any wait, under the uid 9 that the callback
        // returns.
        assertEquals("Xierqi", api.getHomeAndCompany("9").home.base_info.displayname);
        assertNull(api.getHomeAndCompany("9").company);
        assertTrue(await(backend).contains("Xierqi"));

        // Cleared so that await below returns the delete's batch update, not the earlier one that
        // named Xierqi.
        backend.reset();
        assertTrue(api.deleteHomeAndCompany(param));
        assertNull(api.getHomeAndCompany("9").home);
        assertFalse(await(backend).contains("Xierqi"));
    }

    /** The body of the batch update the server received. */
    private static String await(LocalBackend backend) throws InterruptedException {
        // About five seconds in 25 ms steps, idling the main looper between checks.
        for (int i = 0; i < 200 && backend.lastRequest(HomeCompanyManager.API_BATCH_UPDATE) == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return backend.lastRequest(HomeCompanyManager.API_BATCH_UPDATE).getBody().readUtf8();
    }
}
