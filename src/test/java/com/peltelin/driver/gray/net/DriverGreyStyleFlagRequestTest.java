/*
 * Checks DriverGreyStyleFlagRequest against the local backend. A response with is_gray_style 1
 * calls onNeedApplyGreyStyle. A response that is not JSON falls back to onNoNeedApplyGreyStyle.
 * ask turns the callback into a return value.
 */
package com.peltelin.driver.gray.net;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DriverGreyStyleFlagRequestTest {

    private static String ask() throws InterruptedException {
        // The latch and atomic reference let the test thread wait for a callback that may come on
        // another thread.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> answer = new AtomicReference<>();
        new DriverGreyStyleFlagRequest().request(new GreyStyleFlagRequest.Callback() {
            @Override
            public void onNeedApplyGreyStyle() {
                answer.set("grey");
                done.countDown();
            }

            @Override
            public void onNoNeedApplyGreyStyle() {
                answer.set("normal");
                done.countDown();
            }
        });
        // The result of await is ignored. If no callback fires within 10 s, ask returns null and
        // the assertion fails.
        done.await(10, TimeUnit.SECONDS);
        return answer.get();
    }

    @Test
    public void serverFlagTurnsGreyStyleOnAndAnErrorKeepsNormalStyle() throws Exception {
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        backend.answer("getIndexGrayStyle", "{\"errno\":0,\"data\":{\"is_gray_style\":1}}");
        assertEquals("grey", ask());

        // Answering the same path again replaces the response for the next request.
        backend.answer("getIndexGrayStyle", "not json");
        assertEquals("normal", ask());
    }
}
