/*
 * Checks that ShareManager.showWXShare with the system platform starts a chooser, and reports
 * completion to the callback. The chooser's wrapped send intent carries the description and link
 * joined by a space, with the title as subject. The same call for the WXCHAT platform reports an
 * error instead. Callback outcomes are stored as strings, so both order and platform can be
 * compared in one list.
 */
package com.didi.sdk.foundation.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.onekeyshare.callback.ICallback;
import com.didi.onekeyshare.entity.SharePlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {

    @Test
    public void shareToTheSystemChannelOpensTheChooserWithTextAndLink() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each callback adds "outcome PLATFORM", so the final list shows both which method fired
        // and in what order.
        List<String> results = new ArrayList<>();
        ICallback.IPlatformShareCallback callback = new ICallback.IPlatformShareCallback() {
            @Override
            public void onComplete(SharePlatform platform) {
                results.add("complete " + platform);
            }

            @Override
            public void onError(SharePlatform platform) {
                results.add("error " + platform);
            }

            @Override
            public void onCancel(SharePlatform platform) {
                results.add("cancel " + platform);
            }
        };

        ShareManager.showWXShare(activity, "Invite", "Drive with us", "https://share.example/invite", null, null,
                SharePlatform.SYSTEM_PLATFORM, callback);
        // The test expects only an error callback for this chat-platform call;
        // getNextStartedActivity returns the earliest started intent, so the chooser read below
        // comes from the system share.
        ShareManager.showWXShare(activity, "Invite", "Drive with us", "https://share.example/invite", null, null,
                SharePlatform.WXCHAT_PLATFORM, callback);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the actual send intent in EXTRA_INTENT, which is where the text and
        // subject extras live.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Drive with us https://share.example/invite", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Invite", send.getStringExtra(Intent.EXTRA_SUBJECT));
        List<String> expected = new ArrayList<>();
        expected.add("complete SYSTEM_PLATFORM");
        expected.add("error WXCHAT_PLATFORM");
        assertEquals(expected, results);
    }
}
