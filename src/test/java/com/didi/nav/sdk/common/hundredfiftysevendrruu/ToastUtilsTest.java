/*
 * Checks ToastUtils.showFailure: an empty message shows no toast at all. A real message is shown
 * in a toast whose custom view holds the text. ShadowToast records the latest toast shown.
 */
package com.didi.nav.sdk.common.hundredfiftysevendrruu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.TextView;
import android.widget.Toast;

import com.didi.nav.sdk.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastUtilsTest {

    @Test
    public void failureToastShowsMessageAndEmptyIsSkipped() {
        Application app = RuntimeEnvironment.getApplication();
        ToastUtils.showFailure(app, "");
        assertNull(ShadowToast.getLatestToast());

        ToastUtils.showFailure(app, "net error");
        Toast toast = ShadowToast.getLatestToast();
        // The toast uses a custom view, so the text is read from its tv_msg TextView.
        assertEquals("net error", ((TextView) toast.getView().findViewById(R.id.tv_msg)).getText().toString());
    }
}
