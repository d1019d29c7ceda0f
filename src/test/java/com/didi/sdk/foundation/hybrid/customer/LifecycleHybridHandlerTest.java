package com.didi.sdk.foundation.hybrid.customer;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ContextProviderService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LifecycleHybridHandlerTest {

    @Test
    public void voiceMessageReceivedWhileNotRecordingGoesStraightToTheKefuPlayer() throws Exception {
        ContextProviderService.INSTANCE.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<JSONObject> played = new ArrayList<>();
        LifecycleHybridHandler handler = new LifecycleHybridHandler(new BaseHybridHandler.Callback() {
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

        JSONObject message = new JSONObject().put("voice_url", "https://static.example.com/v.amr");
        handler.receiveMessage(message);

        assertEquals(1, played.size());
        assertEquals(message, played.get(0));
        handler.onDestroy();
    }
}
