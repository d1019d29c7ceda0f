/*
 * Exercises the routes the scheme manager handles once the home screen is up. Each test that opens
 * a page goes through open, which feeds the link to the scheme manager, takes the next started
 * intent, checks its target class and builds that activity through setup. The local backend
 * supplies each page's data, and the tests then assert what the page shows, what a tap starts or
 * which request it sends. Routes without a page are checked by their toast or by a side effect,
 * such as the online state.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.didi.sdk.business.core.modesettings.ModeSettingsActivity;
import com.didi.sdk.business.core.setting.NotificationSettingsActivity;
import com.didi.sdk.business.core.setting.PermissionManageActivity;
import com.didi.sdk.business.core.statedetection.StateDetectionActivity;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.qrscan.CaptureActivity;
import com.peltelin.driver.R;
import com.peltelin.driver.SchemeManager;
import com.sdk.address.address.view.AddressActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SchemeRoutesTest {

    @Test
    public void carOutCheckOpensStateDetectionWhichShowsAFailedCheck() {
        // A failed driver-status check (errno 1) is expected to show the no-network title on the
        // state-detection page.
        LocalBackend.start().answer("dCheckDriverStatus", "{\"errno\":1}");
        LaunchFlow.home();
        Activity page = open("peltelindriver://home/caroutcheck?scene=3", StateDetectionActivity.class);
        // The title view exists only after the page has loaded its check result, so the test waits
        // for it.
        LaunchFlow.waitUntil(() -> page.getWindow().getDecorView().findViewById(
                com.didi.sdk.business.core.statedetection.R.id.tx_title) != null);
        TextView title = page.getWindow().getDecorView().findViewById(com.didi.sdk.business.core.statedetection.R.id.tx_title);
        assertEquals(page.getString(R.string.hh_state_detection_no_net_title), title.getText().toString());
    }

    @Test
    public void modeSettingOpensTheListenModePage() {
        LocalBackend.start().answer("dGetListenMode", "{\"errno\":0,\"data\":{\"mode_type\":2,\"is_open\":1}}");
        LaunchFlow.home();
        Activity page = open("peltelindriver://modesetting", ModeSettingsActivity.class);
        CompoundButton open = page.findViewById(R.id.mode_settings_open);
        // The switch becomes enabled once the listen mode has loaded; only then does its checked
        // state reflect is_open 1.
        LaunchFlow.waitUntil(open::isEnabled);
        assertTrue(open.isChecked());
    }

    @Test
    public void settingRouteWithoutAPageToasts() {
        Activity home = LaunchFlow.home();
        SchemeManager.getInstance().processSchemeUri(Uri.parse("peltelindriver://home/setting"));
        // The toast is posted to the main looper, so the looper is idled before reading it.
        ShadowLooper.idleMainLooper();
        assertEquals(home.getString(R.string.hh_main_cannot_click_this_item), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void heatmapOpensTheHotMapPageWithTheRecommendedPlaces() {
        LocalBackend.start().answer("dPopAct/getSvipHotFinish", "{\"errno\":0,\"data\":{\"title\":\"Hot now\","
                + "\"top_banner\":{\"title\":\"Rain downtown\"},\"items\":[{\"id\":\"7\",\"title\":\"Station\","
                + "\"sub_title\":\"2 km\",\"url\":\"https://hot.example/7\"}]}}");
        LaunchFlow.home();
        // A fix stamped with the current time is fed to the location manager before the page
        // opens, so the page has a fresh location when it requests hot places.
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setTime(System.currentTimeMillis());
        shadowOf(com.didi.sdk.business.api.LocationService.getInstance().getLocationConfig().getApplication()
                .getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
        Activity page = open("peltelindriver://heatmap", com.didi.sdk.business.core.hotmap.HotMapActivity.class);
        android.view.View list = page.findViewById(android.R.id.content);
        LaunchFlow.waitUntil(() -> LaunchFlow.texts(list).contains("2 km"));
        // The expected order is: page title, banner title, the nearby-recommendation header, then
        // the item's title and subtitle.
        assertEquals(java.util.Arrays.asList("Hot now", "Rain downtown", page.getString(R.string.hh_hotmapv2_nearby_hot_recommend),
                "Station", "2 km"), LaunchFlow.texts(list));
        ((android.view.ViewGroup) ((android.view.ViewGroup) list).getChildAt(0)).getChildAt(3).performClick();
        assertEquals("https://hot.example/7", LaunchFlow.nextStarted().getDataString());
    }

    @Test
    public void orderPickHallListsTheCyborgOrdersAndATappedOneIsGrabbed() {
        // The order list returns one order, and every grab request answers errno 1, so a tap ends
        // in the grab-fail dialog.
        LocalBackend.start().answer("dGetCyborgOrderList/index", "{\"errno\":0,\"data\":{\"sort_types\":[{\"sort_type\":0,"
                + "\"name\":\"Nearest\"}],\"order_list\":[{\"oid\":\"88\",\"title\":\"To the airport\",\"sub_title\":\"3 km\"}]}}")
                .answer("dStriveOrder", "{\"errno\":1,\"errmsg\":\"Taken by another driver\"}");
        LaunchFlow.home();
        Activity page = open("peltelindriver://orderpickhall", com.didi.sdk.business.core.orderselector.OrderSelectorActivity.class);
        android.view.View content = page.findViewById(android.R.id.content);
        LaunchFlow.waitUntil(() -> LaunchFlow.texts(content).contains("3 km"));
        // The first text is the page's title string, followed by the sort name, then the order's
        // title and subtitle.
        assertEquals(java.util.Arrays.asList(page.getString(R.string.hh_home_cyborg_btn_text), "Nearest", "To the airport", "3 km"),
                LaunchFlow.texts(content));
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        content.findViewsWithText(found, "To the airport", android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View row = found.get(0);
        // Walks up from the title text to the view whose parent is the RecyclerView, that is, the
        // row itself, and clicks that row.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        LaunchFlow.waitUntil(() -> ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.didi.sdk.business.core.orderselector.view.widgets.dialog.OrderGrabFailDialog));
        // The grab request carries the tapped order's oid as a query parameter.
        assertEquals("88", LocalBackend.start().lastRequest("dStriveOrder").getRequestUrl().queryParameter("oid"));
    }

    @Test
    public void orderPickHallSortDialogOpensOnTheChosenSortType() {
        LocalBackend.start().answer("dGetCyborgOrderList/index", "{\"errno\":0,\"data\":{\"sort_types\":[{\"sort_type\":0,"
                + "\"name\":\"Nearest\"},{\"sort_type\":5,\"name\":\"Earliest\"}],\"order_list\":[]}}");
        LaunchFlow.home();
        androidx.fragment.app.FragmentActivity page = (androidx.fragment.app.FragmentActivity) open(
                "peltelindriver://orderpickhall", com.didi.sdk.business.core.orderselector.OrderSelectorActivity.class);
        android.view.View content = page.findViewById(android.R.id.content);
        LaunchFlow.waitUntil(() -> LaunchFlow.texts(content).contains("Nearest"));
        // Each call clicks the view showing the second text on the page, which is the current sort
        // name, and idles the main looper so the dialog's fragment transaction completes. It then
        // returns the dialog found by its tag.
        java.util.function.Supplier<com.didi.sdk.business.core.orderselector.view.widgets.dialog.OrderSortTypeDialog> sortDialog = () -> {
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            content.findViewsWithText(found, LaunchFlow.texts(content).get(1), android.view.View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return (com.didi.sdk.business.core.orderselector.view.widgets.dialog.OrderSortTypeDialog)
                    page.getSupportFragmentManager().findFragmentByTag("orderRankDialog");
        };
        com.didi.sdk.business.core.orderselector.view.widgets.dialog.OrderSortTypeDialog first = sortDialog.get();
        // With no sort chosen yet, the dialog opens on the first type, Nearest.
        assertEquals(0, first.getSelectedIndices()[0]);
        first.setSelection(1);
        first.requireView().findViewById(com.didi.sdk.business.core.orderselector.R.id.confirmBtn).performClick();
        // Confirming index 1 reloads the list, and the label changes to Earliest.
        LaunchFlow.waitUntil(() -> LaunchFlow.texts(content).contains("Earliest"));

        // Reopening the dialog starts it on the type just confirmed, not the first one.
        assertEquals(1, sortDialog.get().getSelectedIndices()[0]);
    }

    /** The city lookup has found the driver in Shanghai; selectpoi opens the address page from the home page. */
    private static AddressActivity openSelectPoi() {
        LaunchFlow.home();
        // The city id 4 set here is what the recommendation request below is expected to carry.
        com.didi.sdk.business.api.LocationService.getInstance().setCityId(4);
        com.didi.sdk.business.api.DriverInfoService.INSTANCE.setLastGeoCityName("上海市");
        return (AddressActivity) open("peltelindriver://selectpoi", AddressActivity.class);
    }

    @Test
    public void selectPoiShowsTheRecommendationsOfTheDriversCityAndReturnsThePickedPlace() {
        LocalBackend backend = LocalBackend.start();
        // Clears earlier answers and recorded requests, so lastRequest below can only see this
        // test's calls.
        backend.reset();
        backend.answer("poiservice/recsug/rec", "{\"errno\":0,\"search_id\":\"s1\","
                + "\"rec_poi_list\":[{\"base_info\":{\"displayname\":\"外滩\",\"lat\":31.24,\"lng\":121.49}}]}");
        AddressActivity page = openSelectPoi();
        android.widget.ListView list = page.findViewById(com.sdk.address.R.id.list_content);
        // Waits for more than one row, because the test reads row 1 as the first recommended
        // place.
        LaunchFlow.waitUntil(() -> list.getAdapter().getCount() > 1);
        // The city label shows the stored geo city name without its final character.
        assertEquals("上海", ((TextView) page.findViewById(com.sdk.address.R.id.search_city_text)).getText().toString());
        String rec = backend.lastRequest("poiservice/recsug/rec").getBody().readUtf8();
        assertTrue(rec, rec.contains("city_id=4") && rec.contains("uid=1"));

        // Row 1 is rendered through the adapter, and only its sweep view receives the tap.
        android.view.View row = list.getAdapter().getView(1, null, list).findViewById(com.sdk.address.R.id.sweep_view);
        long now = android.os.SystemClock.uptimeMillis();
        // A real down/up touch pair is sent instead of performClick, because the tap is taken from
        // touch events on the sweep view.
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("外滩", ((com.sdk.address.address.AddressResult) shadowOf(page).getResultIntent()
                .getSerializableExtra("ExtraAddressResult")).address.base_info.displayname);
    }

    @Test
    public void cityModeWithTheCityListRefusedAndNoneStoredShowsTheCurrentCity() {
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        // The city-list request is refused with errno 1; the stored city list is expected to be
        // empty in this test.
        backend.answer("poiservice/city/list", "{\"errno\":1,\"errmsg\":\"busy\"}");
        AddressActivity page = openSelectPoi();
        page.findViewById(com.sdk.address.R.id.search_city_text).performClick();
        // Waits until the request has been recorded and the HTTP client has no city-list call
        // still running, so its failure has already been handled.
        LaunchFlow.waitUntil(() -> backend.lastRequest("poiservice/city/list") != null && com.didi.sdk.foundation.net.NetManager
                .getInstance().getClient().dispatcher().runningCalls().stream()
                .noneMatch(call -> call.request().url().encodedPath().endsWith("city/list")));
        // Runs the UI work posted after the failed request.
        ShadowLooper.idleMainLooper();

        android.widget.ListView cities = page.findViewById(com.sdk.address.R.id.layout_city_list).findViewById(android.R.id.list);
        assertEquals(1, cities.getAdapter().getCount());
        // The only entry is the geo city name stored by openSelectPoi.
        assertEquals("上海市", cities.getAdapter().getItem(0));
    }

    @Test
    public void qrScanOpensTheScannerWhichAsksForTheCamera() {
        LaunchFlow.home();
        Activity scanner = open("peltelindriver://home/qrscan", CaptureActivity.class);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(scanner).getLastRequestedPermission();
        // The scanner asks for the camera permission only.
        assertEquals(java.util.Arrays.asList(android.Manifest.permission.CAMERA), java.util.Arrays.asList(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // 0 is PackageManager.PERMISSION_GRANTED; the permission is also granted on the shadow, so
        // a later check matches the result.
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        ShadowLooper.idleMainLooper();
        // The test expects the scanner to finish once the camera permission is granted.
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void settingPagesShowTheNotificationAndPermissionStatesAndOpenTheSystemSettings() {
        LaunchFlow.home();
        // Only fine location is granted, so the first row, location, reads On and the second row
        // reads Off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity permissions = open("peltelindriver://setting/permissionmanager", PermissionManageActivity.class);
        android.view.ViewGroup rows = (android.view.ViewGroup) ((android.view.ViewGroup) permissions.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("定位", ((TextView) rows.getChildAt(0).findViewById(R.id.setting_row_name)).getText().toString());
        assertEquals("On", ((TextView) rows.getChildAt(0).findViewById(R.id.setting_row_state)).getText().toString());
        assertEquals("Off", ((TextView) rows.getChildAt(1).findViewById(R.id.setting_row_state)).getText().toString());
        // Tapping a row that is off opens the app's details page in system settings.
        rows.getChildAt(1).performClick();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, LaunchFlow.nextStarted().getAction());

        Activity notifications = open("peltelindriver://setting/notificationmanager", NotificationSettingsActivity.class);
        TextView state = notifications.findViewById(R.id.setting_row_state);
        assertEquals("On", state.getText().toString());
        ((android.view.View) state.getParent()).performClick();
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, LaunchFlow.nextStarted().getAction());
    }

    @Test
    public void chucheGoesOnlineAndFloatSettingOpensTheSystemSettings() {
        LaunchFlow.home();
        SchemeManager.getInstance().processSchemeUri(Uri.parse("peltelindriver://chuche"));
        // The chuche route changes the online state directly instead of opening a page.
        assertTrue(com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService.getInstance().isOnline());
        SchemeManager.getInstance().processSchemeUri(Uri.parse("peltelindriver://float_setting_system"));
        Intent overlay = LaunchFlow.nextStarted();
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // The overlay settings intent targets this app through a package: data URI.
        assertEquals("package:com.peltelin.driver", overlay.getDataString());
    }

    /**
     * Fails the test if the link starts anything other than the expected page. The page is built
     * with the started intent, so it sees the link's extras.
     */
    private static Activity open(String link, Class<? extends Activity> page) {
        SchemeManager.getInstance().processSchemeUri(Uri.parse(link));
        Intent started = LaunchFlow.nextStarted();
        assertEquals(page.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(page, started).setup().get();
    }
}
