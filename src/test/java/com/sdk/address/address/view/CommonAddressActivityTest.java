/*
 * Tests the common-address page against a LocalBackend. setUp answers common/get with one home
 * entry (type 3, 望京SOHO), opens the page and waits until the home row shows that name, so every
 * test starts from a loaded page. The tests then tap the company row, delete home with nothing
 * listening on the server port, and delete home with the server up. They check the started intent,
 * the latest toast or the reloaded row.
 */
package com.sdk.address.address.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.sdk.address.R;
import com.sdk.poibase.AddressParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CommonAddressActivityTest {
    private LocalBackend backend;
    private CommonAddressActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start();
        // Clears what earlier tests registered or recorded, so lastRequest below sees only this
        // test's requests.
        backend.reset();
        backend.answer("poiservice/common/get", "{\"errno\":0,\"commonAddresses\":"
                + "[{\"name\":\"home\",\"type\":3,\"displayName\":\"望京SOHO\"}]}");
        AddressParam param = new AddressParam();
        // Reuses the Serializable user from AddressActivityTest, uid u1.
        param.getUserInfoCallback = new AddressActivityTest.User();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonAddressActivity.class)
                .putExtra("ExtraAddressParam", param);
        activity = Robolectric.buildActivity(CommonAddressActivity.class, intent).setup().get();
        TextView home = activity.findViewById(R.id.commonaddress_home).findViewById(R.id.common_address_item_address);
        await(() -> "望京SOHO".equals(home.getText().toString()));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void tappingCompanyOpensTheAddressPageForTheCompany() {
        View company = activity.findViewById(R.id.commonaddress_company);
        long now = SystemClock.uptimeMillis();
        // A down and then an up at the same instant, at point 10,10 inside the row, make a tap
        // through touch dispatch rather than performClick.
        company.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        company.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), started.getComponent().getClassName());
        // The company row opens the search page with addressType 4; home in setUp is type 3.
        assertEquals(4, ((AddressParam) started.getSerializableExtra("ExtraAddressParam")).addressType);
    }

    @Test
    public void deletingHomeWithTheServerDownShowsTheNetworkError() throws Exception {
        int closedPort;
        // Port 0 lets the system pick a free loopback port; the socket is closed on leaving the
        // try, so nothing listens there and connections are refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        NetManager.setHostOverride("http://127.0.0.1:" + closedPort);
        try {
            activity.findViewById(R.id.commonaddress_home).findViewById(R.id.common_address_item_delete).performClick();

            await(() -> activity.getString(R.string.poi_one_address_error_net).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // start() is called again so that later tests reach the LocalBackend; this test relies
            // on it to undo the host override.
            LocalBackend.start();
        }
    }

    @Test
    public void deletingHomeAsksTheServerAndReloads() throws Exception {
        // The answer is replaced before the delete, so the reload after it gets an empty list and
        // the home row falls back to the set-home prompt.
        backend.answer("poiservice/common/get", "{\"errno\":0,\"commonAddresses\":[]}");
        activity.findViewById(R.id.commonaddress_home).findViewById(R.id.common_address_item_delete).performClick();

        TextView home = activity.findViewById(R.id.commonaddress_home).findViewById(R.id.common_address_item_address);
        await(() -> activity.getString(R.string.poi_one_address_set_home_left).equals(home.getText().toString()));
        assertNotNull(backend.lastRequest("poiservice/common/delete"));
        // The delete body names the home entry from setUp.
        assertTrue(backend.lastRequest("poiservice/common/delete").getBody().readUtf8().contains("home"));
    }
}
