/*
 * Shows the guide bubble anchored to a view inside an activity's content and waits for the popup
 * window to appear. It then checks the shortened message text and that a click on the bubble opens
 * its link.
 */
package com.didi.sdk.business.core.home.component.widgets.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.didi.sdk.business.core.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TitleMsgGuidePopTest {

    @Test
    public void guideBubbleShowsTheShortenedTextAndOpensItsLink() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        // The anchor is added under the content frame so it sits in the activity's window.
        activity.setContentView(new FrameLayout(activity));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(anchor);

        new TitleMsgGuidePop(anchor).show("", "https://h5.example/messages", "You have three new platform messages", 0, 0);
        // the bubble shows once the image loader (on its own threads) has answered
        PopupWindow popup = null;
        // Up to 200 rounds of 25 ms, about five seconds, each draining the main looper before
        // looking for the latest popup.
        for (int i = 0; i < 200 && popup == null; i++) {
            ShadowLooper.idleMainLooper();
            popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup == null) Thread.sleep(25);
        }
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // The expected text keeps the first 11 characters of the message, "You have th", followed
        // by "...".
        assertEquals("You have th...", ((TextView) content.findViewById(R.id.tv_msg)).getText().toString());
        content.findViewById(R.id.home_msg_pop).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("https://h5.example/messages", opened.getDataString());
    }
}
