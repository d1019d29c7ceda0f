/*
 * Checks how the lifecycle hybrid handler holds back incoming voice messages while recording is
 * active and plays them otherwise. Each test builds a handler whose callback records every message
 * passed to onVoiceLocalFinish as played. The test then fires the handler's private recorder
 * listener, pulled out by reflection, through start, pause, resume and stop. Messages that arrive
 * while not recording, or while paused, play at once. A message that arrives during active
 * recording is held and played once on stop. Every test ends by calling onDestroy on the handler.
 */
package com.didi.sdk.foundation.hybrid.customer;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LifecycleHybridHandlerTest {

    @Test
    public void voiceMessageReceivedWhileNotRecordingGoesStraightToTheKefuPlayer() throws Exception {
        List<JSONObject> played = new ArrayList<>();
        LifecycleHybridHandler handler = newHandler(played);

        JSONObject message = new JSONObject().put("voice_url", "https://static.example.com/v.amr");
        // No recording was started on this handler, so the message is expected to reach the player
        // synchronously inside receiveMessage.
        handler.receiveMessage(message);

        assertEquals(1, played.size());
        assertEquals(message, played.get(0));
        handler.onDestroy();
    }

    @Test
    public void pausedRecordingLetsMessagesPlayAndResumedRecordingHoldsThemBack() throws Exception {
        List<JSONObject> played = new ArrayList<>();
        LifecycleHybridHandler handler = newHandler(played);
        AudioRecordStateListener recorder = recordStateListenerOf(handler);
        JSONObject first = new JSONObject().put("voice_url", "https://static.example.com/1.amr");
        JSONObject second = new JSONObject().put("voice_url", "https://static.example.com/2.amr");

        recorder.onAudioRecordStart();
        // A pause after start counts as not recording, so the next message plays immediately.
        recorder.onAudioRecordPause();
        handler.receiveMessage(first);
        assertEquals(1, played.size());
        assertEquals(first, played.get(0));

        recorder.onAudioRecordResume();
        handler.receiveMessage(second);
        // Still one: after resume the second message is held, and it is never released because
        // this test ends without a stop.
        assertEquals(1, played.size());
        handler.onDestroy();
    }

    @Test
    public void heldMessageIsPlayedOnceHoweverOftenRecordingStops() throws Exception {
        List<JSONObject> played = new ArrayList<>();
        LifecycleHybridHandler handler = newHandler(played);
        AudioRecordStateListener recorder = recordStateListenerOf(handler);
        JSONObject message = new JSONObject().put("voice_url", "https://static.example.com/v.amr");

        recorder.onAudioRecordStart();
        handler.receiveMessage(message);
        // Nothing plays while recording is active; the message waits.
        assertEquals(0, played.size());
        recorder.onAudioRecordStop();
        recorder.onAudioRecordStart();
        recorder.onAudioRecordStop();
        // A later start and stop, and a repeated stop, must not replay the held message: only the
        // first stop releases it.
        recorder.onAudioRecordStop();

        assertEquals(1, played.size());
        assertEquals(message, played.get(0));
        handler.onDestroy();
    }

    /**
     * Builds a handler on a freshly set-up activity, with only onVoiceLocalFinish wired to the
     * given list; the other two callbacks do nothing.
     */
    private static LifecycleHybridHandler newHandler(List<JSONObject> played) {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        return new LifecycleHybridHandler(new BaseHybridHandler.Callback() {
            @Override
            public void onEvent(String type) {
            }

            @Override
            public void onVoiceUploadFinish(JSONObject code) {
            }

            @Override
            public void onVoiceLocalFinish(JSONObject code) {
                played.add(code);
            }
        }, activity);
    }

    /**
     * Reads the private audioRecordListener field so tests can fire recorder state events
     * directly; renaming or retyping that field breaks these tests at runtime, not at compile
     * time.
     */
    private static AudioRecordStateListener recordStateListenerOf(LifecycleHybridHandler handler) throws Exception {
        Field field = LifecycleHybridHandler.class.getDeclaredField("audioRecordListener");
        field.setAccessible(true);
        return (AudioRecordStateListener) field.get(handler);
    }
}
