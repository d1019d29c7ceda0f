/*
 * Checks the DoorGodManager singleton, which tearDown releases after each test so state does not
 * carry over. The test sets a result callback, then runs init and initDetector before
 * isInitialized is true. It passes frames of two sizes to detect, then reads back the JSON that
 * callbackError hands to the callback.
 */
package com.didi.safety.god.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoorGodManagerTest {

    @After
    public void tearDown() {
        DoorGodManager.getInstance().release();
    }

    @Test
    public void detectsOnlyWholeFramesAndReportsTheResultToThePage() throws Exception {
        DoorGodManager manager = DoorGodManager.getInstance();
        List<Object> results = new ArrayList<>();
        // The callback receives varargs; only the first element, the result JSON, is kept.
        manager.setResultCallback(params -> results.add(params[0]));
        manager.init(RuntimeEnvironment.getApplication());
        manager.initDetector();
        assertTrue(manager.isInitialized());

        // 4 × 2 × 3 / 2 = 12 bytes is the full size of a 4×2 frame at one and a half bytes per
        // pixel, and detect returns a non-null value.
        assertNotNull(manager.detect(new byte[4 * 2 * 3 / 2], 4, 2));
        // A buffer of only 4 × 2 = 8 bytes is short of a whole frame, and detect returns null.
        assertNull(manager.detect(new byte[4 * 2], 4, 2));

        // callbackError turns the code, message and missing-field names into one JSONObject with
        // code, message and result.fieldMiss, and passes it to the result callback.
        manager.callbackError(101, "ocr字段缺失", new String[]{"vin", "owner"});

        JSONObject result = (JSONObject) results.get(0);
        assertEquals(101, result.getInt("code"));
        assertEquals("ocr字段缺失", result.getString("message"));
        assertEquals("owner", result.getJSONObject("result").getJSONArray("fieldMiss").getString(1));
    }
}
