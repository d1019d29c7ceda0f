/*
 * Drives the address SDK's pages end to end against the local backend. It opens the city filter,
 * common addresses, picking, way points and the refused-edit path. Each test opens a page through
 * the API, rebuilds the started activity from its recorded intent, taps rows in the recommendation
 * list and waits for results. The setUp recommendation answer lists 国贸 (p1) and 西单 (p2), which
 * every pick uses. Some tests replace backend answers midway to drive error branches.
 */
package com.sdk.address;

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

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.sdk.address.address.view.AddressActivity;
import com.sdk.address.address.view.CommonAddressActivity;
import com.sdk.address.waypoint.enetity.WayPointResult;
import com.sdk.address.waypoint.view.WayPointActivity;
import com.sdk.poibase.AddressParam;
import com.sdk.address.address.AddressResult;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The address SDK's jobs, opened as a caller does: AddressApiFactory.create(activity)... */
@RunWith(RobolectricTestRunner.class)
public class AddressApiJobsTest {
    /**
     * Shared local backend, reset before each test so requests recorded earlier do not leak into
     * lastRequest.
     */
    private LocalBackend backend;
    /**
     * Host activity that opens the first SDK page in each test.
     */
    private FragmentActivity from;

    @Before
    public void setUp() {
        backend = LocalBackend.start();
        backend.reset();
        // Two recommendations, 国贸 with id p1 and 西单 with id p2. Later assertions check these ids
        // in update requests.
        backend.answer("poiservice/recsug/rec", "{\"errno\":0,\"search_id\":\"sid\",\"rec_poi_list\":["
                + "{\"base_info\":{\"poi_id\":\"p1\",\"displayname\":\"国贸\",\"lat\":39.9,\"lng\":116.46}},"
                + "{\"base_info\":{\"poi_id\":\"p2\",\"displayname\":\"西单\",\"lat\":39.91,\"lng\":116.37}}]}");
        from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Builds a Beijing (city 1) parameter for the given address type. The current address is a
     * copy of the target, so changing one does not change the other.
     */
    static AddressParam param(int addressType) {
        AddressParam param = new AddressParam();
        param.addressType = addressType;
        param.mapType = "dmap";
        param.city_id = 1;
        param.targetAddress = new RpcPoiBaseInfo();
        param.targetAddress.city_id = 1;
        param.targetAddress.city_name = "北京市";
        param.currentAddress = param.targetAddress.copy();
        param.getUserInfoCallback = new AddressNavigatorTest.User();
        return param;
    }

    /**
     * Polls up to 200 times at 25 ms (about 5 s) and idles the main looper each time so posted
     * work runs. It then asserts the condition, so a timeout fails the test here.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The page the activity started, created and resumed. */
    private static <T extends Activity> T started(Activity by, Class<T> page) {
        // getNextStartedActivity removes the intent from the queue, so each started page can be
        // taken only once.
        Intent intent = shadowOf(by).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // The page is built from the recorded intent so it receives the same extras the SDK put
        // there.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private <T extends Activity> T started(Class<T> page) {
        return started(from, page);
    }

    /**
     * Real down and up events at (10, 10) are sent instead of performClick, so views that react to
     * touch events respond.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Taps the row of the page's result list that shows the name. */
    static void pick(Activity page, String name) throws Exception {
        ListView list = page.findViewById(R.id.list_content);
        // Row 0 is skipped in the search below. Waiting for more than two rows makes sure both
        // result rows are present.
        await(() -> list.getAdapter().getCount() > 2);
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.sug_name)).getText().toString())) {
                // The tap goes to the row's sweep_view, which handles the touch.
                tap(row.findViewById(R.id.sweep_view));
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void cityModeOfTheHomePageListsAndFiltersTheServerCities() throws Exception {
        // Three cities in two groups. The list below counts them together, so it waits for three
        // rows.
        backend.answer("poiservice/city/list", "{\"errno\":0,\"version\":3,\"groups\":["
                + "{\"name\":\"B\",\"cities\":[{\"cityId\":1,\"name\":\"北京市\"}]},"
                + "{\"name\":\"S\",\"cities\":[{\"cityId\":4,\"name\":\"上海市\"},{\"cityId\":5,\"name\":\"深圳市\"}]}]}");
        AddressApiFactory.create(from).startAddressForResult(from, param(3), 1);
        AddressActivity page = started(AddressActivity.class);

        page.findViewById(R.id.search_city_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView cities = page.findViewById(R.id.layout_city_list).findViewById(android.R.id.list);
        await(() -> cities.getAdapter().getCount() == 3);

        ((EditText) page.findViewById(R.id.search_city_edit)).setText("上");
        // Typing "上" narrows the list to the one city containing it, 上海市.
        assertEquals(1, cities.getAdapter().getCount());
        assertEquals("上海市", cities.getAdapter().getItem(0));

        ((EditText) page.findViewById(R.id.search_city_edit)).setText("巴黎");
        // A name matching no city empties the list and shows the empty view.
        assertEquals(0, cities.getAdapter().getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_city_list).findViewById(android.R.id.empty).getVisibility());
    }

    @Test
    public void commonAddressPageShowsTheHomeChangedThroughThePicker() throws Exception {
        backend.answer("poiservice/common/get", "{\"errno\":0,\"commonAddresses\":"
                + "[{\"name\":\"home\",\"type\":3,\"displayName\":\"望京SOHO\"}]}");
        AddressApiFactory.create(from).openAddressSelect(from, param(2), 2);
        CommonAddressActivity page = started(CommonAddressActivity.class);
        View home = page.findViewById(R.id.commonaddress_home);
        TextView homeText = home.findViewById(R.id.common_address_item_address);
        await(() -> "望京SOHO".equals(homeText.getText().toString()));

        // Tapping the home row opens the picker for a result, taken here with its request intent.
        tap(home);
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        AddressActivity homePicker = Robolectric.buildActivity(AddressActivity.class, picker.intent).setup().get();
        pick(homePicker, "西单");
        // The picker finishes only after its pick has been handled.
        await(() -> homePicker.isFinishing());
        // Saving the new home sends the picked POI's id p2 to the update endpoint.
        assertTrue(backend.lastRequest("poiservice/common/update").getBody().readUtf8().contains("p2"));
        // The result is passed back by hand, because Robolectric does not route it between
        // separately built activities.
        shadowOf(page).receiveResult(picker.intent, shadowOf(homePicker).getResultCode(), shadowOf(homePicker).getResultIntent());
        assertEquals("西单", homeText.getText().toString());

        // The delete is refused with errno 1, so a toast shows the error and the home text must
        // stay 西单.
        backend.answer("poiservice/common/delete", "{\"errno\":1,\"errmsg\":\"busy\"}");
        home.findViewById(R.id.common_address_item_delete).performClick();
        await(() -> page.getString(R.string.poi_one_address_error_message).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("西单", homeText.getText().toString());
    }

    @Test
    public void homeEditedOnTheCommonAddressPageShowsInTheAddressPageHeaderAndARefusedEditKeepsIt() throws Exception {
        backend.answer("poiservice/common/get", "{\"errno\":0,\"commonAddresses\":"
                + "[{\"name\":\"home\",\"type\":3,\"displayName\":\"望京SOHO\"}]}");
        AddressApiFactory.create(from).openAddressSelect(from, param(2), 2);
        CommonAddressActivity page = started(CommonAddressActivity.class);
        TextView homeText = page.findViewById(R.id.commonaddress_home).findViewById(R.id.common_address_item_address);
        await(() -> "望京SOHO".equals(homeText.getText().toString()));
        tap(page.findViewById(R.id.commonaddress_home));
        AddressActivity homePicker = started(page, AddressActivity.class);
        pick(homePicker, "西单");
        await(homePicker::isFinishing);

        // From here on, updates are refused, so the next pick must fail.
        backend.answer("poiservice/common/update", "{\"errno\":1,\"errmsg\":\"refused\"}");
        tap(page.findViewById(R.id.commonaddress_home));
        AddressActivity refused = started(page, AddressActivity.class);
        pick(refused, "国贸");
        await(() -> refused.getString(R.string.poi_one_address_error_message).equals(ShadowToast.getTextOfLatestToast()));
        // After the refused update the picker shows the error toast and stays open.
        assertTrue(!refused.isFinishing());

        // The recommendation request now fails, so the header below does not depend on the rec
        // response.
        backend.answer("poiservice/recsug/rec", "{\"errno\":1}");
        AddressApiFactory.create(from).startAddressForResult(from, param(2), 3);
        AddressActivity addressPage = started(AddressActivity.class);
        TextView header = addressPage.findViewById(R.id.common_address_home_text);
        // The header shows 西单, the home from the accepted edit, not the refused 国贸.
        await(() -> "西单".equals(header.getText().toString()));
    }

    @Test
    public void aPickReturnsThePoiAndUpdatesItsRecordInsteadOfDeletingIt() throws Exception {
        AddressApiFactory.create(from).startAddressForResult(from, param(2), 3);
        AddressActivity page = started(AddressActivity.class);

        pick(page, "国贸");

        // The pick returns an AddressResult under "ExtraAddressResult".
        AddressResult result = (AddressResult) shadowOf(page).getResultIntent().getSerializableExtra("ExtraAddressResult");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The type equals param(2)'s addressType, and the top-level "sid" search id is copied onto
        // the picked POI.
        assertEquals(2, result.type);
        assertEquals("sid", result.address.base_info.searchId);
        assertTrue(page.isFinishing());
        // The record update is sent asynchronously after the page finishes, so the test waits for
        // it.
        await(() -> backend.lastRequest("poiservice/record/update") != null);
        assertTrue(backend.lastRequest("poiservice/record/update").getBody().readUtf8().contains("p1"));
        // A pick must update the record and send no delete request.
        assertEquals(null, backend.lastRequest("poiservice/record/delete"));
    }

    @Test
    public void wayPointPageReturnsTheWayPointsLeftAfterAddingAndRemoving() throws Exception {
        // Opening with REQUEST_CODE_WAY_POINT starts the way-point page, which hides the city
        // switch.
        AddressApiFactory.create(from).openAddressPage(from, param(2), AddressNavigator.REQUEST_CODE_WAY_POINT, false);
        WayPointActivity page = started(WayPointActivity.class);
        assertEquals(View.GONE, page.findViewById(R.id.search_city_text).getVisibility());

        pick(page, "国贸");
        pick(page, "西单");
        // Two picks add two way-point rows, counted as children of the delete button's
        // grandparent.
        assertEquals(2, ((android.view.ViewGroup) page.findViewById(R.id.way_point_delete).getParent().getParent()).getChildCount());
        // findViewById returns the first delete button, so the first way point, 国贸, is removed.
        page.findViewById(R.id.way_point_delete).performClick();
        // The menu button ends the page with the remaining way points.
        page.findViewById(R.id.txt_menu).performClick();

        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        WayPointResult result = (WayPointResult) shadow.getResultIntent().getSerializableExtra(WayPointResult.EXTRA_WAY_POINT_RESULT);
        // Of the two way points added, only 西单 remains.
        assertEquals(1, result.results.size());
        assertEquals("西单", result.results.get(0).rpcPoi.base_info.displayname);
        assertTrue(page.isFinishing());
    }
}
