package com.didi.nav.sdk.common.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.didi.map.outer.map.MapView;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.R;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.listener.NavigationListener;
import com.didichuxing.apollo.sdk.Apollo;
import com.didi.nav.sdk.common.navi.option.NavigationOptions;
import com.didi.navi.outer.navigation.NavigationRoute;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A navigation session as a page creates it: its pieces over the one engine adapter. */
@RunWith(RobolectricTestRunner.class)
public class DiDiNavigationTest {
    private DiDiNavigation navigation;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        navigation = new DiDiNavigation(context, new MapView(context), new NavigationOptions());
    }

    private String panelText(int row) {
        return ((TextView) navigation.getPanel().getChildAt(row)).getText().toString();
    }

    @Test
    public void guidancePanelFollowsTheDistanceToTheNextEvent() {
        navigation.getPresenter().startNav(new NavigationRoute("route-1"));

        navigation.navigationAdapter.getNavigationListener().onSetDistanceToNextEvent(1250);
        assertEquals("1.2\u516c\u91cc\u540e", panelText(0));
        navigation.navigationAdapter.getNavigationListener().onSetDistanceToNextEvent(80);
        assertEquals("80\u7c73\u540e", panelText(0));

        navigation.getPresenter().stopNav();
        assertFalse(navigation.getPresenter().isNavigating());
        assertNull(navigation.navigationAdapter.getNavigationListener());
    }

    @Test
    public void aDynamicRouteOfferedDuringGuidanceCanBeChosen() {
        navigation.getNavigation().chooseDynamicRoute();
        assertNull("nothing offered yet", navigation.navigationAdapter.getDynamicRouteChoice());

        navigation.getPresenter().startNav(new NavigationRoute("route-1"));
        navigation.navigationAdapter.getNaviListener().onDynamicRouteFound(7L, 1, 0);
        navigation.getNavigation().chooseDynamicRoute();

        assertEquals(Boolean.TRUE, navigation.navigationAdapter.getDynamicRouteChoice());
    }

    @Test
    public void sideRoadConfidenceGivesTheRoadYawPromptAndTheRoadSwitchReachesTheEngine() {
        Apollo.setToggle("map_nav_road_yaw", true, Map.of("state", 1));
        try {
            navigation.getPresenter().startNav(new NavigationRoute("route-1"));
            navigation.getPresenter().setNavigationModel(NavigationAdapter.ViewMode.FULL_3D);
            NavigationListener engine = navigation.navigationAdapter.getNavigationListener();

            engine.onParallelRoad(new ParallelRoadInfo(3, true, 60));
            assertEquals("between conf2 and conf1: the side-road prompt", View.VISIBLE,
                    navigation.getPanel().getChildAt(4).getVisibility());

            engine.onParallelRoad(new ParallelRoadInfo(4, true, 90));
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nav_toast_roadyaw_toast_side),
                    ShadowToast.getTextOfLatestToast());
            assertEquals("above conf1 the prompt goes", View.GONE, navigation.getPanel().getChildAt(4).getVisibility());
        } finally {
            Apollo.setToggle("map_nav_road_yaw", false, Map.of());
        }

        navigation.getNavigation().switchMainRoad(2);
        assertEquals(NavigationAdapter.RoadType.SERVING_ROAD, navigation.navigationAdapter.getRoadType());
        navigation.getNavigation().switchBridge(1);
        assertEquals(NavigationAdapter.RoadType.UPSTAIRS, navigation.navigationAdapter.getRoadType());
        navigation.getNavigation().switchToYawRoadType(true);
        assertEquals(Boolean.TRUE, navigation.navigationAdapter.getYawRoadSwitch());
    }
}
