/*
 * Picks the driver-side presenter and model pair for a navigation scene. Callers set the order id
 * and stage first. makePresenter reads both when it is called and passes them into most
 * presenters, and every model shares the navigator given to the constructor. Each call also marks
 * the tracker's business type and, for pickup, wait and trip scenes, its nav stage. A scene that
 * matches no branch gives null.
 */
package com.didi.nav.sdk.driver;

import android.content.Context;

import com.didi.nav.sdk.BusinessFactory;
import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.driver.order.carpool.CarPoolWaitModel;
import com.didi.nav.sdk.driver.order.carpool.CarPoolWaitPresenter;
import com.didi.nav.sdk.driver.order.free.FreeNavModel;
import com.didi.nav.sdk.driver.order.free.FreeNavPresenter;
import com.didi.nav.sdk.driver.order.pickup.PickUpModel;
import com.didi.nav.sdk.driver.order.pickup.PickUpPresenter;
import com.didi.nav.sdk.driver.order.trip.TripModel;
import com.didi.nav.sdk.driver.order.trip.TripPresenter;
import com.didi.nav.sdk.driver.playorder.ex.PlayOrderExModel;
import com.didi.nav.sdk.driver.playorder.ex.PlayOrderExPresenter;
import com.didi.nav.sdk.driver.playorder.main.PlayOrderModel;
import com.didi.nav.sdk.driver.playorder.main.PlayOrderPresenter;
import com.didi.nav.sdk.driver.playorder.wait.WaitModel;
import com.didi.nav.sdk.driver.playorder.wait.WaitPresenter;
import com.didi.nav.sdk.driver.selfnav.light.SelfNavLightModel;
import com.didi.nav.sdk.driver.selfnav.light.SelfNavLightPresenter;
import com.didi.nav.sdk.driver.selfnav.normal.SelfNavModel;
import com.didi.nav.sdk.driver.selfnav.normal.SelfNavPresenter;
import com.didi.nav.sdk.driver.sendoff.ex.SendOffExModel;
import com.didi.nav.sdk.driver.sendoff.ex.SendOffExPresenter;
import com.didi.nav.sdk.driver.sendoff.normal.SendOffModel;
import com.didi.nav.sdk.driver.sendoff.normal.SendOffPresenter;
import com.didi.nav.sdk.driver.state.DriverNavTracker;
import com.didichuxing.map.maprouter.sdk.base.CarPoolWaitScene;
import com.didichuxing.map.maprouter.sdk.base.FreeNavScene;
import com.didichuxing.map.maprouter.sdk.base.PickUpScene;
import com.didichuxing.map.maprouter.sdk.base.PlayOrderExScene;
import com.didichuxing.map.maprouter.sdk.base.PlayOrderScene;
import com.didichuxing.map.maprouter.sdk.base.Scene;
import com.didichuxing.map.maprouter.sdk.base.SelfNavScene;
import com.didichuxing.map.maprouter.sdk.base.SendOffScene;
import com.didichuxing.map.maprouter.sdk.base.TripScene;
import com.didichuxing.map.maprouter.sdk.base.WaitScene;

public class DriverBusinessFactory implements BusinessFactory {

    private static final String TAG = "DriverBusinessFactory ";
    /**
     * Starts as the empty string and orderStage starts at 0, so presenters built before the
     * setters run get these defaults.
     */
    private String orderId = "";
    private int orderStage;
    /**
     * Every model built here wraps this navigator, and the play-order presenters also read their
     * map margins from it.
     */
    private Navigator navigator;

    public DriverBusinessFactory(Navigator navigator) {
        this.navigator = navigator;
    }

    /**
     * The value is read only by the next makePresenter call. Presenters already built keep the
     * values they were given.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStage(int orderStage) {
        this.orderStage = orderStage;
    }

    @Override
    public BasePresenter makePresenter(final Context context, Scene frag) {
        NavLog.i(TAG, "makePresenter orderId:" + orderId +
                ", orderStage:" + orderStage);
        // This is set on every call before any scene check, including calls that end up returning
        // null.
        DriverNavTracker.getInstance().setBizType("5");
        // Both play-order variants read bottom, left and right map margins from the navigator at
        // the moment the presenter is built, so a later margin change does not reach an existing
        // presenter.
        if (frag instanceof PlayOrderScene) {
            return new PlayOrderPresenter(
                    new PlayOrderModel(navigator),
                    orderId, orderStage,
                    navigator.getPlayOrderMapBottomMargin(),
                    navigator.getPlayOrderMapLeftMargin(),
                    navigator.getPlayOrderMapRightMargin());
        } else if (frag instanceof PlayOrderExScene) {
            return new PlayOrderExPresenter(
                    new PlayOrderExModel(navigator),
                    orderId, orderStage,
                    navigator.getPlayOrderMapBottomMargin(),
                    navigator.getPlayOrderMapLeftMargin(),
                    navigator.getPlayOrderMapRightMargin());
        } else if (frag instanceof PickUpScene) {
            // Pickup and wait scenes set nav stage 1 and trip sets 2. Play-order, send-off,
            // free-nav and self-nav scenes leave the stage as it was.
            DriverNavTracker.getInstance().setNavStage(1);
            return new PickUpPresenter(
                    new PickUpModel(navigator),
                    orderId, orderStage);
        } else if (frag instanceof WaitScene) {
            DriverNavTracker.getInstance().setNavStage(1);
            // This check sits inside the WaitScene branch, so it is reached only for scenes that
            // are also WaitScene instances. Any other WaitScene gets the plain WaitPresenter.
            if (frag instanceof CarPoolWaitScene) {
                return new CarPoolWaitPresenter(
                        new CarPoolWaitModel(navigator),
                        orderId, orderStage);
            } else {
                return new WaitPresenter(
                        new WaitModel(navigator),
                        orderId, orderStage);
            }
        } else if (frag instanceof TripScene) {
            DriverNavTracker.getInstance().setNavStage(2);
            return new TripPresenter(
                    new TripModel(navigator),
                    orderId, orderStage);
        } else if (frag instanceof SendOffScene) {
            SendOffScene sendOffScene = (SendOffScene) frag;
            // Only type 1 selects the Ex variant. Any other value, such as 0 or 2, falls through
            // to the normal send-off presenter.
            if (sendOffScene.getType() == 1) {
                return new SendOffExPresenter(
                        new SendOffExModel(navigator),
                        orderId, orderStage);
            } else {
                return new SendOffPresenter(
                        new SendOffModel(navigator),
                        orderId, orderStage);
            }
        } else if (frag instanceof FreeNavScene) {
            // Free navigation is the only branch whose presenter gets neither order id nor order
            // stage.
            return new FreeNavPresenter(
                    new FreeNavModel(navigator));
        } else if (frag instanceof SelfNavScene) {
            SelfNavScene selfNavScene = (SelfNavScene) frag;
            // As with send-off, type 1 gives the light variant and every other type gives the
            // normal one.
            if (selfNavScene.getType() == 1) {
                return new SelfNavLightPresenter(
                        new SelfNavLightModel(navigator),
                        orderId, orderStage);
            } else {
                return new SelfNavPresenter(
                        new SelfNavModel(navigator),
                        orderId, orderStage);
            }
        }
        // The caller must handle null here, because no presenter is built for an unmatched scene.
        return null;
    }

}
