/*
 * Robolectric tests for CACasperDialogContainer against a LocalBackend that answers the agent/card
 * path. A good card reply must render and report success, while an errno 500 reply must report
 * failure and leave only the error view. start resets the backend and initializes the dynamic
 * helper; show builds the container with a card query and waits for its completion callback.
 */
package com.didi.casper.core.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.dynamic.KfDynamicHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CACasperDialogContainerTest {

    @Test
    public void dialogRequestsItsCardFromTheCardServerAndShowsIt() throws Exception {
        LocalBackend backend = start().answer("agent/card",
                "{\"errno\":0,\"data\":{\"cards\":[{\"card_id\":\"driver_notice\",\"card_type\":\"dialog\",\"engine\":\"hummer\"}]}}");

        Object[] result = show();

        assertTrue((Boolean) result[0]);
        ViewGroup root = (ViewGroup) result[1];
        assertEquals("driver_notice_dialog", root.getChildAt(0).getTag());
        // Confirms that the card id from the query map reached the server as a URL parameter.
        assertEquals("driver_notice", backend.lastRequest("agent/card").getRequestUrl().queryParameter("card_id"));
    }

    @Test
    public void errorAnswerShowsTheHalfRetryView() throws Exception {
        start().answer("agent/card", "{\"errno\":500,\"errmsg\":\"busy\"}");

        Object[] result = show();

        assertFalse((Boolean) result[0]);
        ViewGroup root = (ViewGroup) result[1];
        // On failure exactly one child is expected, and it must be a CADialogErrorView.
        assertEquals(1, root.getChildCount());
        assertTrue(root.getChildAt(0) instanceof CADialogErrorView);
    }

    private static LocalBackend start() {
        LocalBackend backend = LocalBackend.start();
        backend.reset();
        KfDynamicHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
        return backend;
    }

    private static Object[] show() throws InterruptedException {
        Map<String, Object> query = new HashMap<>();
        query.put("card_id", "driver_notice");
        query.put("casper_retry_type", "1");
        CACasperDialogContainer container =
                new CACasperDialogContainer(RuntimeEnvironment.getApplication(), query, null);
        // Slot 0 receives the success flag and slot 1 the rendered root view; slot 0 stays null
        // until the completion runs.
        Object[] result = new Object[2];
        container.setRenderCompletion((success, view) -> {
            result[0] = success;
            result[1] = view;
            return null;
        });
        container.showDialog();
        // Polls up to 50 times at 100 ms, about 5 seconds in all, idling the main looper each time
        // so posted work runs. On timeout result[0] stays null, and the Boolean unboxing in the
        // calling test fails.
        for (int i = 0; i < 50 && result[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }
}
