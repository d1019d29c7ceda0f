package com.didi.casper.core.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.didi.casper.core.base.protocol.CAAppInfo;
import com.didi.casper.core.base.protocol.CACasperAnalyticsHandlerProtocol;
import com.didi.casper.core.engine.CACasperSDKEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CACasperDialogContainerTest {

    private final List<String> events = new ArrayList<>();

    @Test
    public void cardThatCannotBeFetchedShowsTheHalfRetryView() {
        CACasperSDKEngine.INSTANCE.registerHandler(new RecordingAnalytics(), CACasperAnalyticsHandlerProtocol.class);
        Map<String, Object> query = new HashMap<>();
        query.put("card_id", "driver_notice");
        query.put("casper_retry_type", "1");
        CACasperDialogContainer container =
                new CACasperDialogContainer(RuntimeEnvironment.getApplication(), query, null);
        final Object[] result = new Object[2];
        container.setRenderCompletion((success, view) -> {
            result[0] = success;
            result[1] = view;
            return null;
        });

        container.showDialog();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse((Boolean) result[0]);
        ViewGroup root = (ViewGroup) result[1];
        assertEquals(1, root.getChildCount());
        View retry = root.getChildAt(0);
        assertTrue(retry instanceof CADialogErrorView);
        assertTrue(events.contains("tech_casper_monitor_dialog_v2_render_fail"));
    }

    private class RecordingAnalytics implements CACasperAnalyticsHandlerProtocol {
        @Override
        public void logInfo(String message) {
        }

        @Override
        public void logE(Throwable e) {
        }

        @Override
        public void event(String eventId, Map<String, ?> params) {
            events.add(eventId);
        }

        @Override
        public void sampleEvent(String eventId, Map<String, ?> params, float sampleRate) {
        }

        @Override
        public CAAppInfo appConfigInfo() {
            return new CAAppInfo();
        }
    }
}
