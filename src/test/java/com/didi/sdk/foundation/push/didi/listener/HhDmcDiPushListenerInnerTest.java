/*
 * Checks that HhDmcDiPushListenerInner parses a DMC push JSON and dispatches it once, only to
 * listeners whose target types include the message type. The msg_type string "101" is matched
 * against int types, and msg_body becomes a string map read by key.
 */
package com.didi.sdk.foundation.push.didi.listener;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.push.DmcDiPushListener;
import com.didi.sdk.business.api.push.model.DmcMsg;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HhDmcDiPushListenerInnerTest {

    @Test
    public void aDmcPushReachesOnlyTheListenersOfItsTypeOnce() throws Exception {
        List<String> received = new ArrayList<>();
        HhDmcDiPushListenerInner inner = new HhDmcDiPushListenerInner();
        inner.addListener(listener("a", new int[]{101}, received));
        // Listener "b" covers 102 and 103, so a 101 message must not reach it.
        inner.addListener(listener("b", new int[]{102, 103}, received));

        inner.onReceive(new JSONObject("{\"msg_type\":\"101\",\"msg_body\":{\"oid\":\"o1\"}}"));

        // Exactly one entry: listener "a", type 101 and oid "o1" taken from msg_body.
        assertEquals(List.of("a 101 o1"), received);
    }

    private static DmcDiPushListener<Map<String, String>> listener(String name, int[] types, List<String> received) {
        return new DmcDiPushListener<Map<String, String>>() {
            @Override
            public int[] getTargetMsgTypes() {
                return types;
            }

            @Override
            public void onReceived(DmcMsg<Map<String, String>> dmcMsg) {
                received.add(name + " " + dmcMsg.getMsgType() + " " + dmcMsg.getData().get("oid"));
            }
        };
    }
}
