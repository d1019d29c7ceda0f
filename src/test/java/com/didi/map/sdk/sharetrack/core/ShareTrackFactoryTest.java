/*
 * Drives a share-track driver built by ShareTrackFactory through starting an order against a local
 * backend. The backend answers the order-route request with one pickup point, and the upload
 * toggle is switched on so the driver's status is also reported. After start, the test waits until
 * the pass point has been read and a status report sent. It then checks that the route request
 * carried the driver and order ids, and that the status protobuf carried the driver, the order and
 * the start location.
 */
package com.didi.map.sdk.sharetrack.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.navigation.data.NavigationLocation;
import com.didi.map.sdk.proto.driver.DoublePoint;
import com.didi.map.sdk.proto.driver.DriverOrderRouteRes;
import com.didi.map.sdk.proto.driver.DriverStatus;
import com.didi.map.sdk.proto.driver.OdPoint;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.entity.PassPoint;
import com.didi.map.sdk.sharetrack.soso.inner.driver.upload.UploadDriverLocManager;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.app.third.map.MapInitHelper;
import com.squareup.wire.Wire;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareTrackFactoryTest {
    /**
     * Toggle name shared by the test and tearDown, so the same switch is turned on and off.
     */
    private static final String UPLOAD_TOGGLE = "driver_android_anchorpoint_upload_toggle";

    @After
    public void tearDown() {
        // The upload manager is a singleton, so it is stopped and its toggle turned off to keep it
        // from reporting into later tests.
        UploadDriverLocManager.getInstance().stop();
        Apollo.setToggle(UPLOAD_TOGGLE, false, null);
    }

    @Test
    public void didiDriverStartsForAnOrderUploadsItsPositionAndReadsTheRoute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextProviderService.INSTANCE.init(app);
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        // Pickup point for order 7. Its coordinates are floats, which is why they are read back
        // with a 1e-4 tolerance.
        OdPoint pickup = new OdPoint.Builder().orderId(7L).odType(1)
                .point(new DoublePoint.Builder().lat(30.5f).lng(104.0f).build()).build();
        backend.answer("navi/v1/driver/orderroute",
                new DriverOrderRouteRes.Builder().odPoints(Collections.singletonList(pickup)).build().toByteArray());
        // The toggle, login and map setup all come before the driver is created and started, so
        // the start can report with a driver id.
        Apollo.setToggle(UPLOAD_TOGGLE, true, null);
        DriverInfoService.INSTANCE.onLogin("42", "13800000000");
        MapInitHelper.init(app);

        ShareTrackDriver driver = ShareTrackFactory.createDriver(app, new Map(MapVendor.DIDI, null));
        driver.setOrderInfo(new OrderInfo("order-1", 1));
        NavigationLocation start = new NavigationLocation();
        start.latitude = 30.25;
        start.longitude = 104.25;
        // The driver starts at 30.25, 104.25 and heads for the pickup at 30.5, 104.0.
        driver.setStartDestinationPosition(start, new LatLng(30.5, 104.0));
        driver.start();

        // Both the route answer and the status report arrive asynchronously, so the test waits for
        // both before checking either.
        await(() -> !driver.getPassPoints().isEmpty() && backend.lastRequest("driver/reportstatus") != null);
        PassPoint passPoint = driver.getPassPoints().get(0);
        assertEquals(7L, passPoint.orderId);
        assertEquals(30.5, passPoint.point.latitude, 1e-4);
        String routeRequest = backend.lastRequest("navi/v1/driver/orderroute").getBody().readUtf8();
        assertTrue(routeRequest, routeRequest.contains("\"driverId\":\"42\"") && routeRequest.contains("\"orderId\":\"order-1\""));
        // The status report is a Wire protobuf. Its adsorbed location must match the start
        // latitude 30.25, not the pickup's.
        DriverStatus status = new Wire().parseFrom(backend.lastRequest("driver/reportstatus").getBody().readByteArray(), DriverStatus.class);
        assertEquals(Long.valueOf(42L), status.driverID);
        assertEquals("order-1", status.orderID);
        assertEquals(30.25, status.AdsorbLocInfo.loc.point.lat, 1e-4);
        driver.destroy();
    }

    /**
     * Polls for up to ten seconds, draining the main looper and sleeping 20 ms each round. It
     * asserts the condition once more at the end, so a timeout fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
