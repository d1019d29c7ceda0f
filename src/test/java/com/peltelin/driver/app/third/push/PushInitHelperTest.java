/*
 * Tests the recovery after a push kick-off, which asks passport/login/v5/pushTicket for a new
 * ticket. With an error answer, the listener registered through PushFlavorConfig gets the error
 * once while the ticket request is sent twice: one retry, then a stop. With a success answer after
 * a login through the passport page, the listener gets success, and the request's q parameter
 * holds the ticket the login stored. Each test resets the backend and sets the answer before
 * AppInitializer.onCreate.
 */
package com.peltelin.driver.app.third.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import com.didi.sdk.foundation.passport.PassportLoginActivity;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.push.PushFlavorConfig;
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener;
import com.didi.unifylogin.store.LoginStore;
import com.peltelin.driver.app.AppInitializer;
import com.peltelin.driver.launcher.LaunchFlow;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushInitHelperTest {

    @Test
    public void kickOffRecoveryStopsAfterItsRetry() throws Exception {
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        backend.answer("passport/login/v5/pushTicket", "{\"errno\":50000}");
        AppInitializer.getInstance().onCreate();
        List<Integer> errors = new ArrayList<>();

        PushFlavorConfig.addPushOnKickOffError(new PushConnStateListener.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errno) {
                errors.add(errno);
            }
        });
        LaunchFlow.waitUntil(() -> !errors.isEmpty());
        // The extra 200 ms and looper idle give any further retry time to arrive before requests
        // are counted.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[50000]", errors.toString());
        // Two pushTicket requests: the first try and its single retry.
        assertEquals(2, backend.requests().stream().filter(r -> r.getPath().contains("pushTicket")).count());
    }

    @Test
    public void kickOffRecoverySendsTheLoginsTicket() throws Exception {
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        backend.answer("passport/login/v5/pushTicket", LocalBackend.SUCCESS);
        PassportLoginActivity loginPage = Robolectric.buildActivity(PassportLoginActivity.class).setup().get();
        // The login form is the first child of the content view. Its first child is the phone
        // field and its last child the submit button.
        ViewGroup form = (ViewGroup) ((ViewGroup) loginPage.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("13800000000");
        form.getChildAt(form.getChildCount() - 1).performClick();
        String ticket = LoginStore.getInstance().getToken();
        // The login must leave a nonempty token so the ticket comparison at the end means
        // something.
        assertFalse(ticket.isEmpty());
        AppInitializer.getInstance().onCreate();
        List<Integer> results = new ArrayList<>();

        PushFlavorConfig.addPushOnKickOffError(new PushConnStateListener.Callback() {
            @Override
            public void onSuccess() {
                // Success is recorded as 0 so it can share the list with errno values.
                results.add(0);
            }

            @Override
            public void onError(int errno) {
                results.add(errno);
            }
        });
        LaunchFlow.waitUntil(() -> !results.isEmpty());

        assertEquals("[0]", results.toString());
        String q = backend.lastRequest("pushTicket").getRequestUrl().queryParameter("q");
        // q is a JSON object whose ticket field must equal the token the login stored.
        assertEquals(ticket, new com.google.gson.JsonParser().parse(q).getAsJsonObject().get("ticket").getAsString());
    }
}
