/*
 * Tests SafetyGodSdk's two result paths. Once init and start have run, a JSON result fed to the JS
 * callback held by ResultCallbackManager reaches the start listener as a ShannonResult. The start
 * parameters are recorded on PermissionActivity.lastRequest. In the second test,
 * dispatchJsonResult parses a JSON string and passes it to the SafetyGodHandler's onJsonResult.
 */
package com.didi.safety.god.sdk;

import static org.junit.Assert.assertEquals;

import com.didi.safety.god.SafetyGodHandler;
import com.didi.safety.god.permission.PermissionActivity;
import com.didi.safety.shannon.sdk.api.ShannonResult;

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
    public void startedFlowHandsTheJsResultToTheListener() throws Exception {
        // init has to come before start so that the SDK has the application context.
        SafetyGodSdk.init(RuntimeEnvironment.getApplication());
        List<ShannonResult> results = new ArrayList<>();
        SafetyGodSdk.SdkParams params = new SafetyGodSdk.Builder()
                .setKeeperId("k-1").setBizCode(12).setCardArray("[\"EID_S1\",\"DRIVER_LICENSE\"]").build();

        // The method reference collects every ShannonResult that the flow delivers.
        SafetyGodSdk.start(params, results::add);
        // Plays the web page's side: the JSON given to the JS callback should come out at the
        // listener with code 100000 and the nested result object.
        ResultCallbackManager.getInstance().getJsCallback()
                .onCallBack(new JSONObject("{\"code\":100000,\"message\":\"ok\",\"result\":{\"card\":\"front\"}}"));

        // The keeperId set on the Builder must appear in the request recorded by
        // PermissionActivity, showing that start passed the parameters on.
        assertEquals("k-1", PermissionActivity.lastRequest.getString("keeperId"));
        assertEquals(100000, results.get(0).getCode());
        assertEquals("front", results.get(0).getResult().getString("card"));
    }

    @Test
    public void jsonResultGoesToTheHandler() {
        List<JSONObject> got = new ArrayList<>();
        SafetyGodSdk.setHandler(new SafetyGodHandler() {
            @Override
            public void onStringResult(String result) {
            }

            @Override
            public void onJsonResult(JSONObject result) {
                got.add(result);
            }
        });

        SafetyGodSdk.dispatchJsonResult("{\"code\":1}");

        assertEquals(1, got.get(0).optInt("code"));
    }
}
