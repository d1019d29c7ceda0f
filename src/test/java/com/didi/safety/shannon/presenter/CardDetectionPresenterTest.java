/*
 * Walks CardDetectionPresenter through its guide page and then its detect page in a real
 * FragmentActivity. First the local backend is started and a camera is registered. The presenter
 * gets the two inflated layouts and a card with the guide page switched on. After start the guide
 * page fills the content view. The voice toggle writes safety_god_prefs, and start_capture swaps
 * in the detect page, where the torch toggle also writes prefs. A capture request then adds a
 * DetectFragment, and after three virtual seconds the focus icon is hidden.
 */
package com.didi.safety.shannon.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.god.R;
import com.didi.safety.god.http.Card;
import com.didi.safety.god.ui.DetectionView;
import com.didi.safety.shannon.ui.DetectFragment;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardDetectionPresenterTest {

    @Test
    public void guidePageThenDetectPageWithItsToggles() {
        LocalBackend.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A CameraInfo for id 0 gives the detect page a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        View guide = activity.getLayoutInflater().inflate(R.layout.shannon_detection_guide, null);
        View detect = activity.getLayoutInflater().inflate(R.layout.shannon_detection_detect, null);
        // guidePageSwitch true makes start show the guide page first, and cardReqContent is HTML
        // whose bold tags must not reach the guide text.
        Card card = new Gson().fromJson("{\"cardName\":\"B1\",\"cardImgDesc\":\"驾驶证主页\",\"guidePageSwitch\":true,"
                + "\"cardReqContent\":\"<b>四角完整</b>\"}", Card.class);
        CardDetectionPresenter presenter = new CardDetectionPresenter(activity, guide, detect,
                new DetectionView(activity), card) { };

        presenter.start(() -> { });
        // The page shown is the first child of the activity's content frame.
        assertSame(guide, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The title is a fixed capture prompt ("please photograph") followed by cardImgDesc, and
        // guide_info holds the requirement text with its markup removed.
        assertEquals("请拍摄驾驶证主页", ((TextView) guide.findViewById(R.id.guide_title)).getText().toString());
        assertEquals("四角完整", ((TextView) guide.findViewById(R.id.guide_info)).getText().toString());

        // Pressing volume_off stores voice_on = false in the safety_god_prefs preferences.
        guide.findViewById(R.id.volume_off).performClick();
        assertFalse(activity.getSharedPreferences("safety_god_prefs", 0).getBoolean("voice_on", true));

        guide.findViewById(R.id.start_capture).performClick();
        assertSame(detect, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("请拍摄驾驶证主页", ((TextView) detect.findViewById(R.id.shannon_detection_title)).getText().toString());
        assertEquals(View.VISIBLE, detect.findViewById(R.id.detection_focus_icon).getVisibility());

        // Pressing the torch-off button turns the torch on, so torch_on is stored as true.
        detect.findViewById(R.id.shannon_torch_off).performClick();
        assertTrue(activity.getSharedPreferences("safety_god_prefs", 0).getBoolean("torch_on", false));

        detect.findViewById(R.id.shannon_capture_request).performClick();
        // Fragment transactions are committed on the main looper, so it has to idle before the
        // container holds a DetectFragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.detection_fragment_container)
                instanceof DetectFragment);

        // Advancing three virtual seconds runs the delayed work that hides the focus icon.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(View.INVISIBLE, detect.findViewById(R.id.detection_focus_icon).getVisibility());
    }
}
