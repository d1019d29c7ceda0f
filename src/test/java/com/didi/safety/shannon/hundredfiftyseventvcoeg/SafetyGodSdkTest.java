/*
 * Checks SafetyGodSdk's app-info and event forwarding once it has been initialized with a
 * ClientAppInfo. The listener records event ids from both report overloads. getAppInfo must return
 * the string given at init.
 */
package com.didi.safety.shannon.hundredfiftyseventvcoeg;

import static org.junit.Assert.assertEquals;

import com.didi.safety.god.ClientAppInfo;
import com.didi.safety.god.EventListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SafetyGodSdkTest {

    @Test
    public void appInfoAndEventsGoThroughTheInitializedSdk() {
        List<String> reported = new ArrayList<>();
        // init stores the ClientAppInfo, and getAppInfo later returns its string unchanged.
        SafetyGodSdk.init(RuntimeEnvironment.getApplication(), new ClientAppInfo("driver|1.0"));
        SafetyGodSdk.setListener(new EventListener() {
            @Override
            public void report(String eventId) {
                reported.add(eventId);
            }

            @Override
            public void report(JSONObject params) {
                reported.add(params.optString("id"));
            }
        });

        SafetyGodSdk.report("101023");
        // An empty event id never reaches the listener, which is why the expected list has just
        // two entries.
        SafetyGodSdk.report("");
        // reportJson parses the string and calls the JSONObject overload, which records the id
        // field.
        SafetyGodSdk.reportJson("{\"id\":\"101024\"}");

        assertEquals("driver|1.0", SafetyGodSdk.getAppInfo());
        assertEquals(List.of("101023", "101024"), reported);
    }
}
