/*
 * Adds an ImageFragment for one popup item to an activity and clicks its image. The click must
 * start an activity for the item's link URL. It must also send the click-event request, which the
 * local backend is expected to record under popup/click.
 */
package com.peltelin.driver.home.banner.internal.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.R;
import com.peltelin.driver.home.banner.model.PopupBannerItem;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ImageFragmentTest {

    @Test
    public void imagePopupOpensItsLinkAndSendsTheClickTracks() throws Exception {
        LocalBackend backend = LocalBackend.start();
        // The backend is given an answer for the click path so the click request gets a response.
        backend.answer("popup/click", "{}");
        PopupBannerItem.Data data = new PopupBannerItem.Data();
        data.itemId = "p1";
        data.url = "https://img.example/popup.png";
        data.linkUrl = "https://h5.example/event";
        data.sourceText = "Ad";
        // The list is mutable, so the fragment can change it if it needs to.
        data.clickEvent = new ArrayList<>(Collections.singletonList("https://ads-host.example/popup/click"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageFragment fragment = ImageFragment.Companion.newInstance(data);
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.requireView().findViewById(R.id.image_view).performClick();

        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("https://h5.example/event", opened.getDataString());
        // The click request is not sent on the test thread, so the test polls for it for up to
        // about 5 s.
        for (int i = 0; i < 100 && backend.lastRequest("popup/click") == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull(backend.lastRequest("popup/click"));
    }
}
