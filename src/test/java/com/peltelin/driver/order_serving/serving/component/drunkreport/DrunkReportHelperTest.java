/*
 * Exercises DrunkReportHelper.report against a local HTTP backend. A valid report must post the
 * order, question and answer as a form body and send one success local broadcast. A report with an
 * empty question id must call onReportFailed. The backend reply arrives off the test thread, so
 * the test polls by sleeping and draining the main looper until the broadcast lands or the loop
 * limit is reached.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.foundation.net.backend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrunkReportHelperTest {

    @Test
    public void tripInfoReportPostsTheAnswerAndBroadcastsSuccess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextProviderService.INSTANCE.init(app);
        LocalBackend backend = LocalBackend.start();
        // Starts the shared local backend and resets it before this test adds its canned answer.
        backend.reset();
        // The canned reply for the dDrunkReport call is errno 0 with content and a show time.
        backend.answer("dDrunkReport", "{\"errno\":0,\"data\":{\"content\":\"thanks\",\"show_time\":5}}");
        AtomicInteger broadcasts = new AtomicInteger();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.incrementAndGet();
            }
        }, new IntentFilter(DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED));
        AtomicBoolean failed = new AtomicBoolean();

        DrunkReportHelper.report("oid-5", "q-1", "2", new DrunkReportHelper.TripInfoPageReportCallback() {
            @Override
            public void onReportFailed() {
                failed.set(true);
            }
        });
        // Polls at most 400 times at 25 ms, about 10 seconds, and stops as soon as one broadcast
        // is counted.
        for (int i = 0; i < 400 && broadcasts.get() == 0; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, broadcasts.get());
        // The posted form body must match exactly, with the fields in this order.
        assertEquals("order_id=oid-5&question_id=q-1&answer_type=2", backend.lastRequest("dDrunkReport").getBody().readUtf8());

        // Sends the same report with an empty question id, which must end in failure.
        DrunkReportHelper.report("oid-5", "", "2", new DrunkReportHelper.TripInfoPageReportCallback() {
            @Override
            public void onReportFailed() {
                failed.set(true);
            }
        });
        // This is asserted without any looper drain or wait, so the failure callback has to run
        // synchronously inside report.
        assertTrue(failed.get());
    }
}
