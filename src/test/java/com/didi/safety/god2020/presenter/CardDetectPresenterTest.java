/*
 * Runs CardDetectPresenter from a finished card capture to the end of the flow against the local
 * backend. The upload endpoint answers code 100004 with a tip and a missing plateNo field. The
 * keeperId is put in the shared SafetyHttp params and a DoorGodManager result callback catches the
 * flow's final JSON. The presenter gets a real 64×48 JPEG and a four-byte video. The test then
 * waits for the not-completed panel, checks the uploaded request and the video file, and presses
 * skip.
 */
package com.didi.safety.god2020.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.god.R;
import com.didi.safety.god.http.Card;
import com.didi.safety.god.http.SafetyHttp;
import com.didi.safety.god.manager.DoorGodManager;
import com.didi.safety.god.ui.CardDetection;
import com.didi.safety.god.ui.ImageDetector;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardDetectPresenterTest {

    @Test
    public void capturedCardIsUploadedAndMissingFieldsEndTheFlowWhenSkipped() throws Exception {
        LocalBackend backend = LocalBackend.start();
        // Code 100004 carries bugFieldTips for the page and fieldMiss for the final result, and
        // both are checked later.
        backend.answer("safety/god/collect/upload", "{\"code\":100004,\"message\":\"missing\","
                + "\"result\":{\"bugFieldTips\":\"缺少车牌号\",\"fieldMiss\":[\"plateNo\"]}}");
        // The keeperId is kept in shared params; its bytes show up later in the video file's
        // length.
        SafetyHttp.getParams().put("keeperId", "keeper-9");
        List<Object> results = new ArrayList<>();
        DoorGodManager.getInstance().setResultCallback(params -> results.add(params[0]));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Card card = new Gson().fromJson("{\"cardName\":\"D1\",\"cardImgDesc\":\"行驶证主页\"}", Card.class);
        CardDetectPresenter presenter = new CardDetectPresenter(activity, new View(activity), new View(activity),
                new CardDetection(), card, "order-1");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Bitmap.compress yields real JPEG bytes, so the presenter can handle and upload the image
        // as it would a camera frame.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        CardDetection.PicInfo pic = new CardDetection.PicInfo();
        pic.imageData = jpeg.toByteArray();
        File video = File.createTempFile("capture", ".mp4");
        // Four known bytes make the file's final length predictable.
        Files.write(video.toPath(), new byte[]{1, 2, 3, 4});

        // A SUCCESS detection starts the upload; the null arguments stand for data this flow does
        // not need.
        presenter.onDetectionFinished(pic, null, null, new CardDetection.VideoInfo(video),
                ImageDetector.DetectionResult.SUCCESS, false, 64, 48);
        View notCompleted = null;
        // The upload runs off the main thread, so each of up to 100 rounds advances the looper 350
        // ms of virtual time, checks whether the panel is visible yet, and sleeps 50 ms of real
        // time if not.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(350));
            notCompleted = activity.findViewById(R.id.result_not_completed_container);
            if (notCompleted != null && notCompleted.getVisibility() == View.VISIBLE) {
                break;
            }
            Thread.sleep(50);
        }

        assertEquals(View.VISIBLE, notCompleted.getVisibility());
        assertEquals("缺少车牌号", ((TextView) activity.findViewById(R.id.result_not_completed_tv)).getText().toString());
        // The video grows by the keeperId: "keeper-9" is 8 bytes plus the 4 written, so 12.
        assertEquals("keeper-9".length() + 4, video.length());
        String body = backend.lastRequest("safety/god/collect/upload").getBody().readUtf8();
        // The multipart body has to name the image img1.jpg and carry a videoMd5 field.
        assertTrue(body.contains("filename=\"img1.jpg\""));
        assertTrue(body.contains("\"videoMd5\""));

        // Skip ends the flow with code 101, passes on the server's fieldMiss list and closes the
        // activity.
        activity.findViewById(R.id.skip_btn).performClick();
        JSONObject result = (JSONObject) results.get(0);
        assertEquals(101, result.getInt("code"));
        assertEquals("plateNo", result.getJSONObject("result").getJSONArray("fieldMiss").getString(0));
        assertTrue(activity.isFinishing());
    }
}
