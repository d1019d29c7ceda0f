/*
 * Drives the address search page under Robolectric against a LocalBackend that answers the
 * recommendation and suggestion endpoints with canned JSON. Every test opens the page through
 * open, which fills in a Beijing target address, registers the REC reply and waits until its 国贸
 * POI is listed. Each test then types a query, switches city, taps the saved home or taps the list
 * footer. It checks the list, the result intent or the started activity.
 */
package com.sdk.address.address.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.sdk.address.R;
import com.sdk.address.address.AddressResult;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.GetUserInfoCallback;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    /**
     * Static and Serializable because it travels inside the AddressParam put into the intent
     * extra, and a static nested class holds no reference to the test instance;
     * CommonAddressActivityTest reuses it.
     */
    static class User implements GetUserInfoCallback, java.io.Serializable {
        public String getUid() { return "u1"; }
        public String getToken() { return "t1"; }
        public String getUserId() { return "u1"; }
    }

    /**
     * One recommended POI, 国贸, which open waits for, and a saved home, 望京SOHO, which
     * savedHomeIsPickedFromTheHeader expects back.
     */
    private static final String REC = "{\"errno\":0,\"search_id\":\"sid\","
            + "\"rec_poi_list\":[{\"base_info\":{\"displayname\":\"国贸\",\"address\":\"建国门外大街1号\",\"lat\":39.9,\"lng\":116.46}}],"
            + "\"home_poi\":{\"base_info\":{\"displayname\":\"望京SOHO\",\"lat\":40.0,\"lng\":116.48}}}";

    private static AddressActivity open() throws Exception {
        return open(new AddressParam());
    }

    private static AddressActivity open(AddressParam param) throws Exception {
        LocalBackend.start().answer("poiservice/recsug/rec", REC);
        // This type 2 is what the page returns as the result type when the saved home is picked;
        // the home in REC carries no type of its own.
        param.addressType = 2;
        param.city_id = 1;
        param.targetAddress = new RpcPoiBaseInfo();
        param.targetAddress.city_id = 1;
        param.targetAddress.city_name = "北京市";
        param.currentAddress = param.targetAddress.copy();
        param.getUserInfoCallback = new User();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)
                .putExtra("ExtraAddressParam", param);

        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        await(activity, "国贸");
        return activity;
    }

    /** Waits until the result list's first row shows the name. */
    private static void await(AddressActivity activity, String name) throws InterruptedException {
        ListView list = activity.findViewById(R.id.list_content);
        // The assertion after the loop fails with the last name seen if the row never appears
        // within about five seconds.
        for (int i = 0; i < 200 && !name.equals(firstRowName(list)); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(name, firstRowName(list));
    }

    private static String firstRowName(ListView list) {
        // The first POI shows at adapter position 1, so fewer than two rows means no POI row yet,
        // and null keeps the wait loop going.
        if (list.getAdapter().getCount() < 2) {
            return null;
        }
        View row = list.getAdapter().getView(1, null, list);
        return ((TextView) row.findViewById(R.id.sug_name)).getText().toString();
    }

    @Test
    public void typingAQueryShowsSuggestions() throws Exception {
        LocalBackend.start().answer("poiservice/recsug/sug", "{\"errno\":0,\"search_id\":\"s2\","
                + "\"result\":[{\"base_info\":{\"displayname\":\"首都机场T3\",\"address\":\"顺义区\"}}]}");
        AddressActivity activity = open();

        ((EditText) activity.findViewById(R.id.search_address_edit)).setText("机场");
        // Advances the looper clock by 500 ms so a search the page posts with a delay after the
        // text change can fire; await then waits for the reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        await(activity, "首都机场T3");
    }

    @Test
    public void choosingAnotherCityMovesTheSearchThere() throws Exception {
        AddressParam param = new AddressParam();
        RpcCity shanghai = new RpcCity();
        shanghai.cityId = 4;
        shanghai.name = "上海市";
        param.setCities(new ArrayList<>(Collections.singletonList(shanghai)));
        AddressActivity activity = open(param);

        activity.findViewById(R.id.search_city_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView cities = (ListView) activity.findViewById(R.id.layout_city_list).findViewById(android.R.id.list);
        // Row 0 of the city list holds something other than this entry, so Shanghai is item 1.
        assertEquals("上海市", cities.getAdapter().getItem(1));
        cities.performItemClick(null, 1, 1);

        // The label shows 上海 for the city name 上海市, so the page displays a shortened form; picking
        // a city also hides the city list.
        assertEquals("上海", ((TextView) activity.findViewById(R.id.search_city_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_city_list).getVisibility());
    }

    @Test
    public void savedHomeIsPickedFromTheHeader() throws Exception {
        AddressActivity activity = open();

        activity.findViewById(R.id.common_address_home).performClick();

        // The result comes back through the activity's result intent: type 2 is the addressType
        // set in open, and the name is the home_poi from REC.
        AddressResult result = (AddressResult) shadowOf(activity).getResultIntent().getSerializableExtra("ExtraAddressResult");
        assertEquals(2, result.type);
        assertEquals("望京SOHO", result.address.base_info.displayname);
    }

    @Test
    public void missingAddressFooterOpensTheReportPage() throws Exception {
        LocalBackend.start().answer("poiservice/recsug/sug", "{\"errno\":0,\"search_id\":\"s3\","
                + "\"result\":[{\"base_info\":{\"displayname\":\"首都机场T3\",\"address\":\"顺义区\"}}]}");
        AddressParam param = new AddressParam();
        // Together with the locale set below, this flag makes the page offer the report footer
        // that the last row is tapped for.
        param.isDisplayTrafficReport = true;
        // reporting a missing address is offered in Chinese only
        java.util.Locale.setDefault(java.util.Locale.SIMPLIFIED_CHINESE);
        AddressActivity activity = open(param);
        ((EditText) activity.findViewById(R.id.search_address_edit)).setText("机场");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(activity, "首都机场T3");

        ListView list = activity.findViewById(R.id.list_content);
        // The last adapter row is the report footer; position count - 1 selects it after the one
        // suggestion.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.sdk.address.report.ReportPoiActivity.class.getName(), started.getComponent().getClassName());
        // The typed query 机场 is handed on to the report page in its AddressParam.
        assertEquals("机场", ((AddressParam) started.getSerializableExtra("ExtraAddressParam")).query);
    }
}
