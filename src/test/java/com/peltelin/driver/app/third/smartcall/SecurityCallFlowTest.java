/*
 * Sends security-call pushes through OrderFlow and counts the calling views the current activity
 * shows. securityCall builds a unified push with a fixed phone id and the given order id.
 * callViews counts the SmartCallView children of the page's content frame. One test checks that a
 * duplicate push shows one view, that closing removes it and that a new order shows one again. The
 * other cuts the network, then expects a status upload for the order and no view.
 */
package com.peltelin.driver.app.third.smartcall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.peltelin.driver.R;
import com.peltelin.driver.app.OrderFlow;
import com.peltelin.driver.smartcall.SmartCallView;
import com.peltelin.driver.launcher.LaunchFlow;

import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecurityCallFlowTest {

    /**
     * The body is JSON text sent as UTF-8 bytes. Only oid varies, so two calls with the same oid
     * act as a duplicate push.
     */
    private static void securityCall(String oid) {
        OrderFlow.push(PushMessageType.kPushMessageTypeUnifyReq.getValue(), ("{\"msg_type\":\"990005\",\"msg_body\":"
                + "{\"phoneId\":\"ph-1\",\"phoneType\":2,\"oid\":\"" + oid + "\"}}").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Only direct children of the content frame are counted; a SmartCallView nested deeper would
     * not be seen.
     */
    private static int callViews(Activity page) {
        ViewGroup content = page.findViewById(android.R.id.content);
        int count = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            count += content.getChildAt(i) instanceof SmartCallView ? 1 : 0;
        }
        return count;
    }

    @Test
    public void securityCallWhileOnlineShowsOneCallingViewUntilItIsClosed() {
        OrderFlow.start();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        securityCall("sc-1");
        // This second identical push must be ignored rather than stacked, since exactly one view
        // is expected.
        securityCall("sc-1");
        assertEquals(1, callViews(page));

        page.findViewById(R.id.smart_call_close).performClick();
        assertEquals(0, callViews(page));
        securityCall("sc-2");
        assertEquals(1, callViews(page));
    }

    @Test
    public void securityCallWithoutNetworkIsReportedAsNoPermission() {
        LocalBackend backend = OrderFlow.start();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before the push arrives.
        shadowOf(cm).setActiveNetworkInfo(null);

        securityCall("sc-3");

        // The upload is not done by the time push returns, so the test polls for it before reading
        // its query.
        LaunchFlow.waitUntil(() -> backend.lastRequest("dUploadCallStatus") != null);
        RecordedRequest upload = backend.lastRequest("dUploadCallStatus");
        assertEquals("sc-3", upload.getRequestUrl().queryParameter("oid"));
        assertEquals("3", upload.getRequestUrl().queryParameter("status"));
        assertEquals(0, callViews(page));
    }
}
