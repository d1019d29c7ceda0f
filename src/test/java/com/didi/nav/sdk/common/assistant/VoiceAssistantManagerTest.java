/*
 * Sets up the app services the voice assistant uses, with a LocalBackend answering the listening
 * and action endpoints, then walks one wake-up. Starting the navigation-side VoiceAssistantManager
 * must leave the map-side assistant ready to listen and send a listening request naming the driver
 * and the navi page. A recognized phrase with a known action moves the assistant to intent
 * processing and is tracked. A phrase whose action answer is empty is tracked as an exception.
 * Tracking is read through ShadowLog under the Omega tag.
 */
package com.didi.nav.sdk.common.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.didi.map.sdk.assistant.state.State;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.app.third.map.MapInitHelper;
import com.peltelin.driver.app.third.track.TrackInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceAssistantManagerTest {

    @Test
    public void wakeUpListensAndAnswersAreRunOrTurnedIntoAnException() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextProviderService.INSTANCE.init(app);
        LocalBackend backend = LocalBackend.start();
        backend.answer("assistant/v1/listening", "{\"texts\":[{\"text\":\"打开播报\"}]}");
        backend.answer("assistant/v1/action", "{\"action\":\"navi_voice_on\",\"actionSkipTts\":\"播报已打开\"}");
        // Driver id 42 is what the listening request body is checked for.
        DriverInfoService.INSTANCE.onLogin("42", "13800000000");
        MapInitHelper.init(app);
        TrackInitHelper.init(app);
        // Written fully qualified because this test's package has its own VoiceAssistantManager,
        // which is the one started below.
        com.didi.map.sdk.assistant.VoiceAssistantManager assistant =
                com.didi.map.sdk.assistant.VoiceAssistantManager.getInstance(app);

        VoiceAssistantManager.getInstance().start(app, true);

        assertEquals(State.READYTOLISTEN, assistant.getState());
        await(() -> backend.lastRequest("assistant/v1/listening") != null);
        String listening = backend.lastRequest("assistant/v1/listening").getBody().readUtf8();
        // The body itself is the assertion message, so a failure prints what was actually sent.
        assertTrue(listening, listening.contains("\"driverId\":\"42\"") && listening.contains("\"curPage\":\"navi_page\""));

        // The recognized text must reappear as rawText in the body sent to the action endpoint.
        assistant.onRecognized("打开播报", null);
        await(() -> tracked("navi_voice_on"));
        assertEquals(State.PROCESSINTENT, assistant.getState());
        assertTrue(backend.lastRequest("assistant/v1/action").getBody().readUtf8().contains("\"rawText\":\"打开播报\""));

        // Registering an empty object on the action path replaces the earlier reply for the next
        // recognition.
        backend.answer("assistant/v1/action", "{}");
        assistant.onRecognized("嗯", null);
        await(() -> tracked("exception"));
    }

    /**
     * True once any Omega-tagged log line starts with the event name followed by a space. So
     * "exception" does not match a longer name that merely begins with it.
     */
    private static boolean tracked(String event) {
        return ShadowLog.getLogsForTag("Omega").stream().anyMatch(log -> log.msg.startsWith(event + " "));
    }

    /**
     * Idles the main looper, then sleeps 10 ms, until the condition holds or five seconds pass.
     * The final assert fails the test on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
