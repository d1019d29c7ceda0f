/*
 * Builds a full DiDiNavigation on a fresh MapView for each test and finds the guidance panel among
 * that view's children. Tests drive it from two sides: the presenter starts and stops guidance,
 * while engine callbacks are invoked directly through navigationAdapter's listeners. Effects are
 * read from adapter state, panel rows, toasts or listeners set on the session. Route planning goes
 * through a LocalBackend answering the order-route path with canned RouteAnswers. tearDown resets
 * the backend so one test's answers do not reach the next.
 */
package com.didi.nav.sdk.common.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.didi.hawiinav.route.RouteAnswers;
import com.didi.hawiinav.v2.pb.order_route_api_proto.DriverOrderRouteReq;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.presenter.NavigationContract;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavTtsInfo;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.squareup.wire.Wire;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.navigation.NavigationPanelLayout;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.listener.NavigationListener;
import com.didichuxing.apollo.sdk.Apollo;
import com.didi.nav.sdk.common.navi.option.NavigationOptions;
import com.didi.navi.outer.navigation.NavigationRoute;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** A navigation session as a page creates it: its pieces over the one engine adapter. */
@RunWith(RobolectricTestRunner.class)
public class DiDiNavigationTest {
    /**
     * Path under which route answers are registered and route requests read back.
     */
    private static final String ROUTE_API = "navi/v1/driver/orderroute/";
    private DiDiNavigation navigation;
    /**
     * Set in setUp from the map view's children. It stays null if no panel was added, and
     * panelText then fails.
     */
    private NavigationPanelLayout panel;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        MapView mapView = new MapView(context);
        navigation = new DiDiNavigation(context, mapView, new NavigationOptions());
        for (int i = 0; i < mapView.getChildCount(); i++) {
            if (mapView.getChildAt(i) instanceof NavigationPanelLayout) {
                panel = (NavigationPanelLayout) mapView.getChildAt(i);
            }
        }
    }

    @After
    public void tearDown() {
        LocalBackend.start().reset();
    }

    /** Runs the main looper until the condition holds (the route service answers on OkHttp's threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of idling plus a 20 ms sleep, about five seconds.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Plans from (39.90, 116.40) to (39.93, 116.43) with the session's planner and starts guidance on the route. */
    private NavRoute startGuidance() throws InterruptedException {
        List<NavRoute> planned = new ArrayList<>();
        navigation.getController().getRouteSearcher().searchRoute(RouteAnswers.poi(39.90, 116.40),
                RouteAnswers.poi(39.93, 116.43), null, new NavigationContract.Presenter.RouteListCallback() {
                    public void onRoute(NavRoute route) {
                        planned.add(route);
                    }

                    public void onError(String message) {
                    }

                    public void onEmpty() {
                    }
                });
        waitFor(() -> !planned.isEmpty());
        // Guidance starts on the first route delivered, selected by its id.
        navigation.getPresenter().startNav(new NavigationRoute(planned.get(0).getRouteId()));
        return planned.get(0);
    }

    @Test
    public void guidanceToADestinationRunsAlongTheRouteOfTheRouteService() throws Exception {
        // twoRoutesAnswer provides the routes. The first delivered, 1001, is the one asserted as
        // recommended.
        LocalBackend backend = LocalBackend.start().answer(ROUTE_API, RouteAnswers.twoRoutesAnswer());

        NavRoute route = startGuidance();

        assertEquals("the recommended route", "1001", route.getRouteId());
        assertEquals("1001", navigation.navigationAdapter.getCurrentRoute().getRouteId());
        assertTrue(navigation.getPresenter().isNavigating());
        assertNotNull(backend.lastRequest(ROUTE_API));
        navigation.getPresenter().stopNav();
        // stopNav clears the adapter's current route.
        assertNull(navigation.navigationAdapter.getCurrentRoute());
    }

    @Test
    public void offTheRouteANewRouteIsAskedAFailedOneEndsInTheRetryTipAndAGoodOneIsGuided() throws Exception {
        LocalBackend backend = LocalBackend.start().answer(ROUTE_API, RouteAnswers.twoRoutesAnswer());
        startGuidance();

        // The next answer carries code 30001 and no route body, so this reroute fails.
        backend.answer(ROUTE_API, RouteAnswers.answer(30001, null));
        navigation.navigationAdapter.onOffRoute(new LatLng(39.905, 116.402));
        String tip = RuntimeEnvironment.getApplication().getString(R.string.nav_off_route_failed_later);
        // Panel row 3 shows the retry-later tip once the failed reroute has been handled. The wait
        // covers the network round trip.
        waitFor(() -> tip.equals(panelText(3)));

        // The last request recorded on the path is the reroute itself.
        DriverOrderRouteReq reroute = new Wire().parseFrom(backend.lastRequest(ROUTE_API).getBody().readByteArray(),
                DriverOrderRouteReq.class);
        assertEquals("a re-plan from where the car is", Integer.valueOf(1), reroute.requestType);
        assertEquals(Boolean.FALSE, reroute.firstRoute);
        // After the failed reroute, guidance stays on route 1001.
        assertEquals("1001", navigation.navigationAdapter.getCurrentRoute().getRouteId());

        backend.answer(ROUTE_API, RouteAnswers.newRouteAnswer());
        // The same off-route position with a good answer moves guidance to route 2001, reported by
        // both getCurrentRoute and getRouteInfo.
        navigation.navigationAdapter.onOffRoute(new LatLng(39.905, 116.402));
        waitFor(() -> "2001".equals(navigation.navigationAdapter.getCurrentRoute().getRouteId()));
        assertEquals("the new route is the one guided along", "2001",
                navigation.navigationAdapter.getRouteInfo().getRouteId());
    }

    @Test
    public void aMissionTheEngineShowsOrHidesReachesThePage() {
        List<String> page = new ArrayList<>();
        // The page listener is set before startNav. The adapter's mission listener forwards to it,
        // so show and hide land in call order.
        navigation.setNavMissionListener(new NaviMissionListener() {
            public void needShowMission(NaviMissionInfo info) {
                page.add("show " + info.missionId);
            }

            public void needHideMission() {
                page.add("hide");
            }
        });
        navigation.getPresenter().startNav(new NavigationRoute("route-1"));

        NaviMissionListener.NaviMissionInfo mission = new NaviMissionListener.NaviMissionInfo();
        mission.missionId = 7L;
        navigation.navigationAdapter.getMissionListener().needShowMission(mission);
        navigation.navigationAdapter.getMissionListener().needHideMission();
        assertEquals(Arrays.asList("show 7", "hide"), page);
    }

    @Test
    public void theEnginesVoiceTextReachesThePageOnlyWithTheVoiceOn() {
        List<String> spoken = new ArrayList<>();
        // The text of each delivered voice message is collected.
        navigation.setNavTtsCallback(message -> spoken.add(message.text));
        navigation.getPresenter().startNav(new NavigationRoute("route-1"));
        NavTtsInfo tts = new NavTtsInfo();
        tts.text = "前方300米右转";

        // With voice on, the text is forwarded. With voice off, the same text is dropped, so
        // exactly one entry remains.
        navigation.getNavigation().setNavVoiceOpen(true);
        navigation.navigationAdapter.getTtsInfoListener().textToSpeech(tts);
        navigation.getNavigation().setNavVoiceOpen(false);
        navigation.navigationAdapter.getTtsInfoListener().textToSpeech(tts);
        assertEquals(Collections.singletonList(tts.text), spoken);
    }

    private String panelText(int row) {
        return ((TextView) panel.getChildAt(row)).getText().toString();
    }

    @Test
    public void guidancePanelFollowsTheDistanceToTheNextEvent() {
        navigation.getPresenter().startNav(new NavigationRoute("route-1"));

        // 1250 is shown with one decimal as 1.2 plus one suffix, and 80 as a whole number with
        // another. 1.25 giving 1.2 shows the value is not rounded half up.
        navigation.navigationAdapter.getNavigationListener().onSetDistanceToNextEvent(1250);
        assertEquals("1.2\u516c\u91cc\u540e", panelText(0));
        navigation.navigationAdapter.getNavigationListener().onSetDistanceToNextEvent(80);
        assertEquals("80\u7c73\u540e", panelText(0));

        navigation.getPresenter().stopNav();
        assertFalse(navigation.getPresenter().isNavigating());
        // stopNav also drops the engine navigation listener.
        assertNull(navigation.navigationAdapter.getNavigationListener());
    }

    @Test
    public void aDynamicRouteOfferedDuringGuidanceCanBeChosen() {
        // Choosing before any offer leaves the choice null.
        navigation.getNavigation().chooseDynamicRoute();
        assertNull("nothing offered yet", navigation.navigationAdapter.getDynamicRouteChoice());

        navigation.getPresenter().startNav(new NavigationRoute("route-1"));
        // The engine offers dynamic route 7. The choice made after it is stored as TRUE.
        navigation.navigationAdapter.getNaviListener().onDynamicRouteFound(7L, 1, 0);
        navigation.getNavigation().chooseDynamicRoute();

        assertEquals(Boolean.TRUE, navigation.navigationAdapter.getDynamicRouteChoice());
    }

    @Test
    public void sideRoadConfidenceGivesTheRoadYawPromptAndTheRoadSwitchReachesTheEngine() {
        // The road-yaw toggle is turned on with state 1 and turned off again in finally, so a
        // failed assertion does not leave it on for later tests.
        Apollo.setToggle("map_nav_road_yaw", true, Map.of("state", 1));
        try {
            navigation.getPresenter().startNav(new NavigationRoute("route-1"));
            // Full 3D view mode is set before the parallel-road events arrive.
            navigation.getPresenter().setNavigationModel(NavigationAdapter.ViewMode.FULL_3D);
            NavigationListener engine = navigation.navigationAdapter.getNavigationListener();

            // A confidence of 60 shows the prompt at panel row 4.
            engine.onParallelRoad(new ParallelRoadInfo(3, true, 60));
            assertEquals("between conf2 and conf1: the side-road prompt", View.VISIBLE,
                    panel.getChildAt(4).getVisibility());

            // A confidence of 90 shows the side-road toast and hides the row-4 prompt.
            engine.onParallelRoad(new ParallelRoadInfo(4, true, 90));
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nav_toast_roadyaw_toast_side),
                    ShadowToast.getTextOfLatestToast());
            assertEquals("above conf1 the prompt goes", View.GONE, panel.getChildAt(4).getVisibility());
        } finally {
            Apollo.setToggle("map_nav_road_yaw", false, Map.of());
        }

        // Road switches reach the adapter: main-road code 2 gives SERVING_ROAD, bridge code 1
        // gives UPSTAIRS, and the yaw switch is kept as TRUE.
        navigation.getNavigation().switchMainRoad(2);
        assertEquals(NavigationAdapter.RoadType.SERVING_ROAD, navigation.navigationAdapter.getRoadType());
        navigation.getNavigation().switchBridge(1);
        assertEquals(NavigationAdapter.RoadType.UPSTAIRS, navigation.navigationAdapter.getRoadType());
        navigation.getNavigation().switchToYawRoadType(true);
        assertEquals(Boolean.TRUE, navigation.navigationAdapter.getYawRoadSwitch());
    }

    @Test
    public void theSessionTellsTheIdOfTheRouteItGuidesAlong() {
        navigation.getPresenter().startNav(new NavigationRoute("route-1"));

        // The id reported is the one passed to startNav.
        assertEquals("route-1", navigation.getNavigation().getCurrentRouteId());
    }
}
