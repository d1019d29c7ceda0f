/*
 * Runs ShannonResultPresenter from a recorded capture to the upload and the final result, against
 * a local backend that answers success. The test puts keeperId in shared params and sets a
 * DoorGodManager Shannon listener. It passes a real JPEG to onRecordFinished and checks that the
 * confirm page shows the card description. It then presses confirm and waits until the listener
 * gets code 100000. Last, it checks that the activity is finishing and what the multipart upload
 * carried.
 */
package com.didi.safety.shannon.detection;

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
import com.didi.safety.god.ui.DetectionView;
import com.didi.safety.god.ui.ImageDetector;
import com.didi.safety.shannon.sdk.callback.ShannonResult;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShannonResultPresenterTest {

    @Test
    public void resultPageUploadsTheEncryptedCaptureAndEndsWithSuccess() throws Exception {
        LocalBackend backend = LocalBackend.start();
        backend.answer("safety/shannon/upload", "{\"code\":100000,\"message\":\"ok\"}");
        // The keeperId goes into the shared params and has to appear in the upload body.
        SafetyHttp.getParams().put("keeperId", "keeper-7");
        List<ShannonResult> results = new ArrayList<>();
        DoorGodManager.getInstance().setShannonListener(results::add);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // cardImgDesc is the text the confirm title must end with.
        Card card = new Gson().fromJson("{\"cardName\":\"D1\",\"cardImgDesc\":\"网约车运输证\"}", Card.class);
        ShannonResultPresenter presenter = new ShannonResultPresenter(activity, new View(activity), new View(activity),
                new DetectionView(activity), card);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        DetectionView.PictureInfo picture = new DetectionView.PictureInfo();
        picture.image = jpeg.toByteArray();

        // SUCCESS with real image bytes moves the presenter to its confirm page; the nulls fill
        // inputs this case does not use.
        presenter.onRecordFinished(picture, null, null, null, ImageDetector.DetectionResult.SUCCESS, false, 3, 1);
        // Idling lets the confirm layout be shown before its title view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = activity.findViewById(R.id.confirm_title);
        assertTrue(title.getText().toString().endsWith("网约车运输证"));

        activity.findViewById(R.id.confirm_btn).performClick();
        // The upload completes off the main thread, so this waits up to 100 × 50 ms and idles the
        // looper each round, until the listener has a result.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(100000, results.get(0).getCode());
        assertTrue(activity.isFinishing());
        RecordedRequest upload = backend.lastRequest("safety/shannon/upload");
        String body = upload.getBody().readUtf8();
        // The image goes up as a multipart part named img1 with filename img1.jpg, and the body
        // also carries the keeperId and sdkVer 5.1.47.14.
        assertTrue(body.contains("name=\"img1\"; filename=\"img1.jpg\""));
        assertTrue(body.contains("keeper-7"));
        assertTrue(body.contains("\"sdkVer\":\"5.1.47.14\""));
    }
}
