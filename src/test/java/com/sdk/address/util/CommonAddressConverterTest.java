/*
 * Turns a recommendation response that holds only a home POI into the common-address model, then
 * turns that entry back into a POI. It checks the name, type and search id on the way there, and
 * the display name and longitude on the way back.
 */
package com.sdk.address.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.sdk.address.R;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonAddressConverterTest {

    @Test
    public void recSugHomeBecomesNamedCommonAddressAndBack() {
        Context context = RuntimeEnvironment.getApplication();
        RpcRecSug sug = new RpcRecSug();
        sug.search_id = "s1";
        RpcPoiBaseInfo home = new RpcPoiBaseInfo();
        home.displayname = "望京SOHO";
        home.lat = 39.99;
        home.lng = 116.48;
        home.city_id = 1;
        sug.home_poi = new RpcPoi(home);

        // The string lookup is passed in as a function, and the converter names the entry from a
        // string resource through it.
        RpcCommon common = CommonAddressConverter.toCommon(context::getString, sug);

        assertEquals(1, common.commonAddresses.size());
        RpcCommonPoi poi = common.commonAddresses.get(0);
        assertEquals(context.getString(R.string.poi_one_address_home_param), poi.name);
        // Home becomes type 3, the same type the other tests use for home.
        assertEquals(3, poi.type);
        assertEquals("s1", poi.searchId);
        RpcPoi back = CommonAddressConverter.toRpcPoi(poi);
        assertEquals("望京SOHO", back.base_info.displayname);
        // A delta of 0 requires the exact double.
        assertEquals(116.48, back.base_info.lng, 0);
    }
}
