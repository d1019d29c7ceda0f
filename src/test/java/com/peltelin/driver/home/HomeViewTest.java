/*
 * Checks HomeView's index menu. Once the view is set as content, it must request dIndex/index
 * exactly once. When the answer has isFullScreen 1 and a registration URL, it must add a
 * HybridPage tagged page_web into the home_page container and hide the title. The test alternates
 * looper idling with real sleeps, since the response does not arrive within a single idle.
 */
package com.peltelin.driver.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.hybrid.view.HybridPage;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeViewTest {

    @Test
    public void indexMenuWithRegistrationUrlShowsItsWebPageFullScreen() throws Exception {
        LocalBackend backend = LocalBackend.start();
        backend.answer("dIndex/index",
                "{\"errno\":0,\"data\":{\"driverInfo\":{\"isFullScreen\":1,\"regUrl\":\"https://reg.example/join\"}}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Counting from here leaves out requests made before the view existed, including any from
        // other tests on the same backend.
        long before = countIndexMenuRequests(backend);

        activity.setContentView(new HomeView(activity));
        Fragment page = null;
        // Up to 100 rounds of 50 ms looper time plus a 50 ms sleep, about 5 s at most. The loop
        // stops as soon as the fragment is found.
        for (int i = 0; i < 100 && page == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            page = activity.getSupportFragmentManager().findFragmentByTag("page_web");
            if (page == null) {
                Thread.sleep(50);
            }
        }

        // Exactly one new request: a second index request would fail here.
        assertEquals(1, countIndexMenuRequests(backend) - before);
        assertTrue(page instanceof HybridPage);
        assertEquals(R.id.home_page, page.getId());
        assertEquals(View.GONE, activity.findViewById(R.id.v2_title).getVisibility());
    }

    private static long countIndexMenuRequests(LocalBackend backend) {
        // The match is on the end of the encoded path, so any prefix before dIndex/index still
        // counts.
        return backend.requests().stream()
                .filter(r -> r.getRequestUrl().encodedPath().endsWith("dIndex/index")).count();
    }
}
