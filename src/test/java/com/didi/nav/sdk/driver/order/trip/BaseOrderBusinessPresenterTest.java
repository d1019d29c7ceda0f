package com.didi.nav.sdk.driver.order.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.widget.Button;
import android.widget.FrameLayout;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.map.MapView;
import com.didi.map.sdk.proto.driver.DriverStatus;
import com.didi.nav.sdk.R;
import com.didi.nav.sdk.driver.report.ReportManager;
import com.didi.nav.sdk.driver.upload.UploadRequest;
import com.didi.sdk.business.api.push.PushConfig;
import com.didi.sdk.business.api.push.PushService;
import com.didi.sdk.push.PushClient;
import com.squareup.wire.Wire;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.Fake;
import com.didi.nav.sdk.common.model.NavStatusInfo;
import com.didi.nav.sdk.common.model.PoiInfo;
import com.didi.nav.sdk.common.navigation.RouteRequest;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavPassPoint;
import com.didi.navi.outer.navigation.NavRoute;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.map.maprouter.sdk.base.MapRouterView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseOrderBusinessPresenterTest {

    /** An order page to the passenger at 39.95,116.45 whose start point is not known yet. */
    static class OrderPage extends BaseOrderBusinessPresenter {
        NaviPoi routedFrom;
        RouteRequest.Callback callback;

        OrderPage(OrderTripContract.TripView view) {
            super(view, "order-1", 1);
        }

        @Override protected OrderTripContract.RouteRequester getRouteRequester() {
            return (from, to, wayPoints, cb) -> { routedFrom = from; callback = cb; };
        }
        @Override protected NaviPoi getEndPoi() {
            NaviPoi poi = new NaviPoi();
            poi.point = new LatLng(39.95, 116.45);
            return poi;
        }
        @Override protected LatLng getStartLatLng() { return null; }
        @Override protected void initMap() { }
        @Override protected boolean isTripStarted() { return false; }
        @Override protected NaviPoi getStartPoi() { return null; }
        @Override protected List<DriverRouteParamReq.WayPoint> getRouteParams() { return null; }
        @Override protected LatLng getCarPosition() { return null; }
        @Override protected PoiInfo getPoiInfo() { return null; }
        @Override protected void onRouteStatusChanged(int naviStatus) { }
        @Override protected void drawRoute(LatLng endPoint, List<NavPassPoint> passPointList) { }
        @Override protected void setTrafficListener(NavStatusInfo listener) { }
        @Override protected void onRouteReceived(NavRoute route) { }
        @Override protected void updatePassPoints(List<NavPassPoint> passList) { }
        @Override protected void startNavigation(boolean isInit) { }
        @Override protected void setMapDragging(boolean isDraging) { }
        @Override protected void zoomToBestView() { }
        @Override protected void onArrival(boolean isVanishAtCrossing, GeoPoint geoPoint) { }
        @Override protected int getRouteType() { return 1; }
        @Override protected boolean isOrderFinished() { return false; }
        @Override protected String getTravelId() { return "travel-1"; }
    }

    @After
    public void tearDown() {
        Apollo.setToggle("map_nav_route_wait_location", false, null);
    }

    @Test
    public void plansFromTheFirstGoodFixAndOffersRetryOnANetworkFailure() {
        Apollo.setToggle("map_nav_route_wait_location", true, null);
        Context context = RuntimeEnvironment.getApplication();
        Fake view = new Fake(OrderTripContract.TripView.class).answer("getContext", context)
                .answer("getMapView", new MapView(context)).answer("getMapContainer", new FrameLayout(context))
                .answer("getLightNavPadding", new Rect());
        OrderPage page = new OrderPage(view.as(OrderTripContract.TripView.class));

        page.start(new MapRouterView());
        assertTrue(view.calls.contains("onMapLoaded"));
        assertEquals(null, page.routedFrom);

        DIDILocationManager.getInstance().deliverLocation(new DIDILocation(39.90, 116.40, 0f, 5f));
        assertEquals(39.90, page.routedFrom.point.latitude, 1e-9);

        page.callback.onFail("30000");
        assertEquals("showRetryTip:路线规划失败，请重试", view.calls.get(view.calls.size() - 1));
        page.onDestroy();
    }

    @Test
    public void theReportButtonOpensTheRoadEventReportAndTheDriverStatusGoesOverTheLongConnection() throws Exception {
        Apollo.setToggle("map_nav_route_wait_location", true, null);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PushService.getInstance().init(new PushConfig.Builder().app(activity.getApplication()).pushHost("dpush.local")
                .build());
        PushService.getInstance().start();
        MapView mapView = new MapView(activity);
        Fake view = new Fake(OrderTripContract.TripView.class).answer("getContext", activity)
                .answer("getMapView", mapView).answer("getMapContainer", new FrameLayout(activity))
                .answer("getLightNavPadding", new Rect());
        OrderPage page = new OrderPage(view.as(OrderTripContract.TripView.class));
        page.start(new MapRouterView());

        Button report = (Button) mapView.getChildAt(mapView.getChildCount() - 1);
        assertEquals(activity.getString(R.string.nav_map_button_report), report.getText().toString());
        report.performClick();
        assertTrue(ReportManager.getInstance().isRunning());

        // on the route from the fix, the driver's status goes out on the long connection
        DIDILocationManager.getInstance().deliverLocation(new DIDILocation(39.90, 116.40, 0f, 5f));
        page.callback.onSuccess(new NavRoute() {
            @Override
            public List<LatLng> getRoutePoints() {
                return java.util.Arrays.asList(new LatLng(39.90, 116.40), new LatLng(39.95, 116.45));
            }
        });
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        for (int i = 0; i < 100 && PushClient.getClient().getLastSent(UploadRequest.MSG_TYPE_DRIVER_STATUS) == null; i++) {
            Thread.sleep(20);
        }
        page.onDestroy();
        DriverStatus sent = new Wire().parseFrom(PushClient.getClient().getLastSent(UploadRequest.MSG_TYPE_DRIVER_STATUS),
                DriverStatus.class);
        assertEquals("order-1", sent.orderID);
        ReportManager.getInstance().release();
    }
}
