/*
 * Drives MonthPayImpl against the local test backend, checking what comes back after a sign and a
 * return to the page. Each test first calls start, which makes the context provider usable, clears
 * the shared backend and can install a canned poll answer. It then calls signAndComeBack, which
 * signs, resumes and pumps the main looper until the next result lands in the shared results list.
 * With no canned answer every sign ends in errorTimeout, and the last poll request is checked.
 * With a signed answer the one result is success.
 */
package com.didi.payment.sign.sdk.sign.monthpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.didi.payment.sign.sdk.open.constant.SignResultCodes;
import com.didi.payment.sign.sdk.open.param.SignParam;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.foundation.net.backend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonthPayImplTest {

    /**
     * Collects the errno of every sign callback in order; it is never cleared inside a test, so
     * the sign-th result sits at index sign - 1.
     */
    private final List<Integer> results = new ArrayList<>();

    @Test
    public void eachUnpaidMonthPaySignPollsTheServerUntilItTimesOut() throws Exception {
        // A null poll answer installs nothing, so the backend never reports the sign as done and
        // each poll run has to time out.
        MonthPayImpl monthPay = start(null);
        for (int sign = 1; sign <= 2; sign++) {
            signAndComeBack(monthPay, sign);

            // nCopies ties the expected list to the loop count, for example [errorTimeout,
            // errorTimeout] after the second pass.
            assertEquals(java.util.Collections.nCopies(sign, SignResultCodes.errorTimeout), results);
            // LocalBackend.start() is called again here and gives access to the requests recorded
            // since the reset in start.
            String body = LocalBackend.start().lastRequest("withholdPollingQuery").getBody().readUtf8();
            assertTrue(body, body.contains("\"channel_id\":408") && body.contains("\"polling_times\":3"));
        }
    }

    @Test
    public void pollAnswerThatSaysSignedEndsInSuccess() throws Exception {
        signAndComeBack(start("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"sign_status\":1}}"), 1);

        assertEquals(List.of(SignResultCodes.success), results);
    }

    private static MonthPayImpl start(String pollAnswer) {
        ContextProviderService.getInstance().init(RuntimeEnvironment.getApplication());
        LocalBackend backend = LocalBackend.start();
        // The backend keeps state between tests, so the reset drops answers and requests left by
        // an earlier test before any new answer is added.
        backend.reset();
        if (pollAnswer != null) {
            backend.answer("withholdPollingQuery", pollAnswer);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new MonthPayImpl(activity);
    }

    /** Signs, comes back to the page and waits for the [sign]-th result. */
    private void signAndComeBack(MonthPayImpl monthPay, int sign) throws Exception {
        monthPay.sign(new SignParam(), (errno, message, result) -> results.add(errno));
        // Nothing new may arrive from sign() alone; the result count must still equal the number
        // of earlier signs until the page is resumed.
        assertEquals(sign - 1, results.size());
        monthPay.onActivityResume();
        // Each of up to 100 rounds sleeps 50 ms of real time for background work and advances the
        // main looper 500 ms of virtual time. A result that never arrives ends the loop, and the
        // caller's assertion then fails.
        for (int i = 0; i < 100 && results.size() < sign; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
