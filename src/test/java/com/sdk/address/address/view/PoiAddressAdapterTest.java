/*
 * Builds one row with PoiAddressAdapter and checks that it shows the POI's name, business district
 * and distance. It also checks that tapping the row's first sub-POI passes the listener a POI
 * named by that sub-POI's full name.
 */
package com.sdk.address.address.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.address.R;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.RpcPoiExtendInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PoiAddressAdapterTest {

    /**
     * Every POI built here shares one street address; only the display name and full name vary.
     */
    private static RpcPoi poi(String name, String fullname) {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.displayname = name;
        info.fullname = fullname;
        info.address = "朝阳区建国门外大街1号";
        return new RpcPoi(info);
    }

    @Test
    public void rowShowsPoiAndSubPoiClickReportsTheFullName() {
        Application app = RuntimeEnvironment.getApplication();
        // The main POI has no full name, and its row still shows 国贸.
        RpcPoi poi = poi("国贸", null);
        poi.extend_info = new RpcPoiExtendInfo();
        poi.extend_info.business_district = "CBD";
        poi.extend_info.distance = "1.2km";
        poi.sub_poi_list = new ArrayList<>();
        poi.sub_poi_list.add(poi("B口", "国贸站B口"));
        ArrayList<RpcPoi> pois = new ArrayList<>();
        pois.add(poi);
        PoiAddressAdapter adapter = new PoiAddressAdapter(app);
        adapter.setData(true, pois, null);
        AtomicReference<RpcPoi> clicked = new AtomicReference<>();
        adapter.setListener((fromSearch, p, info, position, subPosition) -> clicked.set(p));

        View row = adapter.getView(0, null, new FrameLayout(app));

        assertEquals("国贸", ((TextView) row.findViewById(R.id.sug_name)).getText().toString());
        assertEquals("CBD", ((TextView) row.findViewById(R.id.sug_district)).getText().toString());
        // The distance view is visible because a distance, 1.2km, was set on the extend info.
        assertEquals(View.VISIBLE, row.findViewById(R.id.sug_distance).getVisibility());
        ((ViewGroup) row.findViewById(R.id.view_subpoi)).getChildAt(0).performClick();
        // The sub-POI was built with display name B口 and full name 国贸站B口, yet the listener
        // receives 国贸站B口 as the display name, so the full name is what a sub-POI tap reports.
        assertEquals("国贸站B口", clicked.get().base_info.displayname);
    }
}
