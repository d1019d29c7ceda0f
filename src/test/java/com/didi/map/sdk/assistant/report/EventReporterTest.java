package com.didi.map.sdk.assistant.report;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EventReporterTest {

    public static class RecordingCallback implements EventCallback {
        static final List<String> EVENTS = new ArrayList<>();

        @Override
        public void onEvent(String eventName, String property) {
            EVENTS.add(eventName + ":" + property);
        }
    }

    @Test
    public void eventsGoToTheRegisteredCallback() {
        EventReporter.getInstance().report("assistant_wakeup", "{\"page\":\"navi\"}");

        assertEquals("assistant_wakeup:{\"page\":\"navi\"}", RecordingCallback.EVENTS.get(RecordingCallback.EVENTS.size() - 1));
    }
}
