package com.sdk.poibase.homecompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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
    public void homeIsStoredPerUserAndNeedsALoggedInUser() {
        HomeCompanyApi api = HomeCompanyApiImpl.getInstance(RuntimeEnvironment.getApplication());
        PoiSelectParam param = new PoiSelectParam();
        assertFalse(api.updateHome(param, new RpcPoi()));

        param.getUserInfoCallback = new GetUserInfoCallback() {
            public String getUid() { return "9"; }
            public String getToken() { return "t"; }
            public String getUserId() { return "9"; }
        };
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.displayname = "西二旗";
        assertTrue(api.updateHome(param, new RpcPoi(info)));
        assertEquals("西二旗", api.getHomeAndCompany("9").home.base_info.displayname);
        assertNull(api.getHomeAndCompany("9").company);

        assertTrue(api.deleteHomeAndCompany(param));
        assertNull(api.getHomeAndCompany("9").home);
    }
}
