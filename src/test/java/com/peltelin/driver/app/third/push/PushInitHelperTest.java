package com.peltelin.driver.app.third.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.foundation.push.PushFlavorConfig;
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener;
import com.peltelin.driver.app.AppInitializer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        for (int i = 0; i < 200 && errors.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[50000]", errors.toString());
        assertEquals(2, backend.requests().stream().filter(r -> r.getPath().contains("pushTicket")).count());
    }
}
