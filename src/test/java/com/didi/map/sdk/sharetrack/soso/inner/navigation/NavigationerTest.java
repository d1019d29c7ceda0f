/*
 * Checks how the Navigationer handles arrival and follow mode. The user listener is a dynamic
 * proxy that counts onArriveDestination calls and returns null for every other callback, so any
 * NavigationCallback method can safely be called on it. Arrival must end navigation, reach the
 * listener once even when it is notified twice, and be cleared by a new start.
 */
package com.didi.map.sdk.sharetrack.soso.inner.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.map.navi.callback.NavigationCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class NavigationerTest {

    @Test
    public void arrivalEndsNavigationAndReachesTheUserOnce() {
        Navigationer navigationer = new Navigationer(RuntimeEnvironment.getApplication());
        AtomicInteger arrivals = new AtomicInteger();
        navigationer.setUserListener((NavigationCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NavigationCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onArriveDestination")) {
                        arrivals.incrementAndGet();
                    }
                    return null;
                }));

        assertTrue(navigationer.startNavi());
        assertTrue(navigationer.isNavigating());

        // A second arrival notice must not reach the listener again.
        navigationer.notifyArrived();
        navigationer.notifyArrived();
        assertEquals(1, arrivals.get());
        assertTrue(navigationer.isArrived());
        assertFalse(navigationer.isNavigating());

        // Starting again resets the arrived flag.
        navigationer.startNavi();
        assertFalse(navigationer.isArrived());
    }

    @Test
    public void followModeDoesNotMuteTheNavigation() {
        Navigationer navigationer = new Navigationer(RuntimeEnvironment.getApplication());

        // Turning follow mode on must leave navigation audible.
        navigationer.setFollowModeEnabled(true);

        assertFalse(navigationer.isNavMuted());
    }
}
