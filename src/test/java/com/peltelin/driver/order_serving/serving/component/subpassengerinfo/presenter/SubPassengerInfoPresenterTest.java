/*
 * Tests SubPassengerInfoPresenter after a serial-order received broadcast names an oid. The
 * presenter fetches the trip from the local backend, then either shows the next-passenger bar with
 * that order's contact control info or reports failure through the view. A fake view logs calls in
 * a list and keeps the contact info and the failure flag in volatile fields, which the polling
 * loop on the test thread reads. open builds an activity, wires the view and calls onCreatePage
 * before any broadcast is sent.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.tools.BroadcastHelper;
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType;
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.ISubPassengerInfoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubPassengerInfoPresenterTest {

    private final List<Object> calls = new ArrayList<>();
    private volatile IMServiceProvider.ContactBtnControlInfo contactInfo;
    private volatile boolean failed;

    private final ISubPassengerInfoView view = new ISubPassengerInfoView() {
        @Override public void showGetOrderInfoFail() { failed = true; }
        @Override public void setViewVisible(int visibility) { calls.add(visibility); }
        @Override public void setSubPsgTitleInfo(String title) { calls.add(title); }
        @Override public void setIMSessionId(String sessionId) { calls.add("session"); }
        @Override public void setContactBtnControlInfo(IMServiceProvider.ContactBtnControlInfo info) { contactInfo = info; }
        @Override public void setPresenter(SubPassengerInfoPresenter presenter) { calls.add("presenter"); }
        @Override public void changeViewType(ViewType type) { calls.add(type); }
    };

    private Activity activity;

    private SubPassengerInfoPresenter open() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SubPassengerInfoPresenter presenter = new SubPassengerInfoPresenter(activity);
        presenter.setView(view);
        presenter.onCreatePage();
        return presenter;
    }

    /**
     * Sends the received-view broadcast for oid, then waits for either outcome.
     */
    private void receiveSerialOrder(String oid) throws InterruptedException {
        BroadcastHelper.sendAction("action_serial_received_view_show", intent -> {
            intent.putExtra("param_serial_strive_oid", oid);
            return kotlin.Unit.INSTANCE;
        });
        // Polls up to 200 times, about 5 seconds, and stops once contact info is set or failure is
        // shown.
        for (int i = 0; i < 200 && contactInfo == null && !failed; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void acceptedSerialOrderShowsTheNextPassengerBarWithItsContactButton() throws Exception {
        // The reply depends on the request body. If the body holds oid=n-2, the trip lists n-1 and
        // n-2, with n-2 carrying show_type 1. Otherwise the reply is just errno 0. clone() reads a
        // copy, so the original body stays unread.
        LocalBackend.start().answer("dGetTripInfo", request -> request.getBody().clone().readUtf8().contains("oid=n-2")
                ? "{\"errno\":0,\"travel_list\":{\"order_list\":[{\"oid\":\"n-1\"},{\"oid\":\"n-2\",\"im_control_info\":{\"show_type\":1}}]}}"
                : "{\"errno\":0}");
        SubPassengerInfoPresenter presenter = open();

        receiveSerialOrder("n-2");

        // The expected order is: hidden first, then setPresenter, then visible, then the serial
        // finish-button text as the title.
        assertEquals(List.of(View.GONE, "presenter", View.VISIBLE,
                activity.getString(com.peltelin.driver.R.string.hh_main_serial_finish_btn)), calls);
        // the IM SDK is not up, so the button takes the fixed control info
        assertEquals(3, contactInfo.showType);
        presenter.onDestroyPage();
    }

    @Test
    public void tripWithoutTheSerialOrderReportsTheFailure() throws Exception {
        // The trip lists only n-1, so the requested n-3 is not found.
        LocalBackend.start().answer("dGetTripInfo", "{\"errno\":0,\"travel_list\":{\"order_list\":[{\"oid\":\"n-1\"}]}}");
        SubPassengerInfoPresenter presenter = open();

        receiveSerialOrder("n-3");

        // The failure is reported through showGetOrderInfoFail.
        assertTrue(failed);
        presenter.onDestroyPage();
    }
}
