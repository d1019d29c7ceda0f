package com.didi.payment.sign.sdk.sign.monthpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.didi.payment.sign.sdk.open.param.SignParam;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.foundation.net.backend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonthPayImplTest {

    @Test
    public void backOnThePageTheMonthPaySignStatusIsAskedFromTheServer() throws Exception {
        ContextProviderService.getInstance().init(RuntimeEnvironment.getApplication());
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        backend.answer("withholdPollingQuery", "{\"errno\":1,\"errmsg\":\"waiting\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> results = new ArrayList<>();
        MonthPayImpl monthPay = new MonthPayImpl(activity);

        monthPay.sign(new SignParam(), (errno, message, result) -> results.add(errno));
        assertTrue(results.isEmpty());
        monthPay.onActivityResume();
        for (int i = 0; i < 50 && results.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of(1), results);
        String body = backend.lastRequest("withholdPollingQuery").getBody().readUtf8();
        assertTrue(body, body.contains("\"channel_id\":408"));
    }
}
