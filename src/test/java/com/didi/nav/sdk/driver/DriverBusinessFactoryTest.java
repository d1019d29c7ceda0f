/*
 * Checks the factory's mapping from scene type to presenter class: each supported scene yields its
 * presenter and a bare Scene yields null. The SDK manager is initialised first. The factory gets a
 * navigator with fixed map margins plus an order id and stage before any presenter is made.
 * SendOffScene and SelfNavScene each choose between two presenters by their constructor argument.
 */
package com.didi.nav.sdk.driver;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.didi.nav.sdk.NavHost;
import com.didi.nav.sdk.driver.order.carpool.CarPoolWaitPresenter;
import com.didi.nav.sdk.driver.order.pickup.PickUpPresenter;
import com.didi.nav.sdk.driver.order.trip.TripPresenter;
import com.didi.nav.sdk.driver.playorder.main.PlayOrderPresenter;
import com.didi.nav.sdk.driver.playorder.wait.WaitPresenter;
import com.didi.nav.sdk.driver.selfnav.light.SelfNavLightPresenter;
import com.didi.nav.sdk.driver.selfnav.normal.SelfNavPresenter;
import com.didi.nav.sdk.driver.sendoff.ex.SendOffExPresenter;
import com.didi.nav.sdk.driver.sendoff.normal.SendOffPresenter;
import com.didichuxing.map.maprouter.sdk.base.CarPoolWaitScene;
import com.didichuxing.map.maprouter.sdk.base.PickUpScene;
import com.didichuxing.map.maprouter.sdk.base.PlayOrderScene;
import com.didichuxing.map.maprouter.sdk.base.Scene;
import com.didichuxing.map.maprouter.sdk.base.SelfNavScene;
import com.didichuxing.map.maprouter.sdk.base.SendOffScene;
import com.didichuxing.map.maprouter.sdk.base.TripScene;
import com.didichuxing.map.maprouter.sdk.base.WaitScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverBusinessFactoryTest {

    @Test
    public void makesThePresenterOfEachScene() {
        Context context = RuntimeEnvironment.getApplication();
        // The SDK manager is set up with the application context before the factory makes any
        // presenter.
        com.didi.nav.sdk.NavSdkManager.getInstance().init(context, true);
        // Only the three play-order map margins are supplied: 300 at the bottom and 20 on each
        // side.
        DriverBusinessFactory factory = new DriverBusinessFactory(new NavHost.Navigator() {
            public int getPlayOrderMapBottomMargin() { return 300; }
            public int getPlayOrderMapLeftMargin() { return 20; }
            public int getPlayOrderMapRightMargin() { return 20; }
        });
        factory.setOrderId("order-1");
        factory.setOrderStage(2);

        assertTrue(factory.makePresenter(context, new PlayOrderScene()) instanceof PlayOrderPresenter);
        assertTrue(factory.makePresenter(context, new PickUpScene()) instanceof PickUpPresenter);
        assertTrue(factory.makePresenter(context, new WaitScene()) instanceof WaitPresenter);
        assertTrue(factory.makePresenter(context, new CarPoolWaitScene()) instanceof CarPoolWaitPresenter);
        assertTrue(factory.makePresenter(context, new TripScene()) instanceof TripPresenter);
        // Argument 1 selects SendOffExPresenter and 0 SendOffPresenter; the self-navigation scene
        // splits the same way into the light and the normal presenter.
        assertTrue(factory.makePresenter(context, new SendOffScene(1)) instanceof SendOffExPresenter);
        assertTrue(factory.makePresenter(context, new SendOffScene(0)) instanceof SendOffPresenter);
        assertTrue(factory.makePresenter(context, new SelfNavScene(1)) instanceof SelfNavLightPresenter);
        assertTrue(factory.makePresenter(context, new SelfNavScene(0)) instanceof SelfNavPresenter);
        // A plain Scene matches none of the branches and gets null rather than an exception.
        assertNull(factory.makePresenter(context, new Scene()));
    }
}
