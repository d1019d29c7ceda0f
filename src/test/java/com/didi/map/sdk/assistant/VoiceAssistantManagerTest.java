/*
 * Runs the voice assistant end to end against a local backend. Recognised text is posted to the
 * action endpoint together with driver and page information. The server's answer is turned into an
 * ActionResult for the listener, and the manager moves to the intent-processing state. The manager
 * is a shared instance, configured through its setters before onRecognized is called.
 */
package com.didi.map.sdk.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.map.sdk.assistant.callback.DriverInfoProvider;
import com.didi.map.sdk.assistant.callback.PageInfoProvider;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.state.State;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceAssistantManagerTest {

    @Test
    public void recognisedTextIsUnderstoodByTheServerAndItsActionRun() throws Exception {
        LocalBackend backend = LocalBackend.start();
        // Canned answer returned for requests to the action path, naming the action the test
        // expects back.
        backend.answer("assistant/v1/action", "{\"action\":\"navi_func_start\",\"actionSkipTts\":\"ok\"}");
        final RpcPoiBaseInfo end = new RpcPoiBaseInfo();
        end.displayname = "Airport";
        final ActionResult[] result = new ActionResult[1];
        VoiceAssistantManager manager = VoiceAssistantManager.getInstance(RuntimeEnvironment.getApplication());
        manager.setRequestConfig(new RequestConfig());
        manager.setDriverInfo(new DriverInfoProvider() {
            @Override
            public String getDriverId() {
                return "42";
            }

            @Override
            public String getDriverPhone() {
                return "";
            }

            @Override
            public String getDriverToken() {
                return "t";
            }
        }, () -> "");
        manager.setPageInfo(new PageInfoProvider() {
            @Override
            public String getCurrentPage() {
                return "main_page";
            }

            @Override
            public RpcPoiBaseInfo getStartPoi() {
                return null;
            }

            @Override
            public RpcPoiBaseInfo getEndPoi() {
                // Only the end POI is supplied, and its display name must show up in the request
                // body.
                return end;
            }

            @Override
            public List<RpcPoiBaseInfo> getWayPoints() {
                return null;
            }
        });
        // The result goes into a one-element array so the lambda can write to it.
        manager.setListener(r -> result[0] = r);

        manager.onRecognized("go to the airport", null);
        // Each round sleeps to let background work finish and then drains the main looper. The
        // loop gives up after 50 rounds of 100 ms, about five seconds.
        for (int i = 0; i < 50 && result[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(result[0]);
        assertEquals("navi_func_start", result[0].action);
        assertEquals(State.PROCESSINTENT, manager.getState());
        // The recorded request must carry the raw recognised text and the end POI's name.
        String body = backend.lastRequest("assistant/v1/action").getBody().readUtf8();
        assertTrue(body, body.contains("\"rawText\":\"go to the airport\"") && body.contains("Airport"));
    }
}
