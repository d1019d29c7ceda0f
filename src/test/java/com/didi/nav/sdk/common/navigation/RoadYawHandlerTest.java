/*
 * Checks that the road-condition bar is hidden while updateMjoVisible reports the junction view
 * shown, and shown again once it is reported gone. The bar is a dynamic proxy that records each
 * method name. The panel hands out that bar and ignores all its other calls. The handler is built
 * around that panel with the application context.
 */
package com.didi.nav.sdk.common.navigation;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.didi.nav.sdk.common.navigation.guide.NavigationPanel;
import com.didi.nav.sdk.common.widget.roadcondition.RoadConditionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoadYawHandlerTest {

    @Test
    public void theRoadConditionBarGivesWayToTheJunctionViewAndComesBackAfterIt() {
        List<String> bar = new ArrayList<>();
        // Answering null suits only methods without a primitive result; a bar method returning a
        // primitive would throw here, and the test reaches hide and show alone.
        RoadConditionView roadConditionView = (RoadConditionView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RoadConditionView.class}, (proxy, method, args) -> {
                    bar.add(method.getName());
                    return null;
                });
        NavigationPanel panel = new NavigationPanel() {
            public RoadConditionView getRoadConditionView() {
                return roadConditionView;
            }

            public void resetRoadYaw() {
            }

            public void setMjoEnabled(boolean enabled) {
            }

            public void setMjoVisible(boolean visible) {
            }

            public void updateRoadYaw(ViewGroup container, int confidence, boolean speedVisible, int naviType,
                                      boolean sameLink, int yawLevel, String linkId, String roadName, String roadId,
                                      int bottom) {
            }
        };
        NavigationView.RoadYawHandler handler =
                new NavigationView.RoadYawHandler(RuntimeEnvironment.getApplication(), null, panel, null);

        // True then false must produce hide then show, in that order, with no other bar calls in
        // between.
        handler.updateMjoVisible(true);
        handler.updateMjoVisible(false);

        assertEquals(Arrays.asList("hide", "show"), bar);
    }
}
