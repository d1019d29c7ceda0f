/*
 * Tests how OneSdkOcr.startOcr handles card lists against the OneSDK_Ocr Apollo toggle. The toggle
 * is on and carries whitelists for card names and biz codes. param builds the request JSON around
 * the card list. The test counts the result callback and the backup callback across one fully
 * whitelisted list and one list with an unlisted card.
 */
package com.didi.safety.god2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didichuxing.apollo.sdk.Apollo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneSdkOcrTest {

    private static JSONObject param(String cards) throws Exception {
        return new JSONObject().put("token", "t1").put("bizCode", 10).put("keeperId", "k1").put("cardArray", cards);
    }

    @Test
    public void whitelistedCardsRunTheOcrAndItsOutcomeReachesTheCallback() throws Exception {
        Map<String, Object> whitelist = new HashMap<>();
        // Whitelists are comma-separated strings; bizCode 10 in param is on the second list.
        whitelist.put("cardArray_WhiteList", "A1,B1");
        whitelist.put("bizCode_WhiteList", "10,11");
        Apollo.setToggle("OneSDK_Ocr", true, whitelist);
        List<JSONObject> results = new ArrayList<>();
        List<String> backups = new ArrayList<>();

        // "A1, B1" has a space after the comma and both of its cards are whitelisted, while
        // "A1,C1" holds C1, which is not.
        OneSdkOcr.startOcr(param("A1, B1"), results::add, backups::add, false, "");
        OneSdkOcr.startOcr(param("A1,C1"), results::add, backups::add, false, "");

        // Across both calls the result callback fires once, with code 109 and the message "camera
        // unavailable", and the backup callback fires once, with null.
        assertEquals(1, results.size());
        assertEquals(109, results.get(0).getInt("code"));
        assertEquals("相机不可用", results.get(0).getString("message"));
        assertEquals(1, backups.size());
        assertTrue(backups.get(0) == null);
    }
}
