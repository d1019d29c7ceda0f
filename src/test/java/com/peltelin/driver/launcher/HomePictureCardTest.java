/*
 * Checks that under an Arabic locale the text of a home picture card is wrapped in Unicode
 * direction marks. The card comes from a canned dGetHomeCard answer.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.didi.sdk.business.core.home.R;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.peltelin.driver.home.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HomePictureCardTest {

    /**
     * The "ar" qualifier runs this test under an Arabic, right-to-left locale.
     */
    @Test
    @Config(qualifiers = "ar")
    public void pictureCardTextIsLaidOutForTheReadingDirection() {
        LocalBackend.start().answer("dGetHomeCard", "{\"errno\":0,\"data\":[{\"title\":\"Airport queue\","
                + "\"text\":\"Queue 5 min\",\"left_pic_url\":\"https://img.example/a.png\"}]}");

        MainActivity home = LaunchFlow.home();
        // The card view exists only after the answer has arrived and been bound, so the test polls
        // for it.
        LaunchFlow.waitUntil(() -> home.findViewById(R.id.multiLineTextView) != null);
        TextView text = home.findViewById(R.id.multiLineTextView);
        // Expected: the raw text inside a left-to-right embedding and its pop directional
        // formatting, with a right-to-left mark on each side.
        assertEquals("\u200F\u202AQueue 5 min\u202C\u200F", text.getText().toString());
    }
}
