/*
 * Checks that QrCodeHelper.startNormalQrActivity, called with a fragment, starts CaptureActivity
 * for a result with scan type 1 and the expected prompt text.
 */
package com.didi.sdk.foundation.qrscan.zxing.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.qrscan.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrCodeHelperTest {

    @Test
    public void opensTheScanScreenForAResultWithTheNormalScanType() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment synchronously, so the start request goes through its
        // host activity, where the shadow records it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "h5").commitNow();

        QrCodeHelper.startNormalQrActivity(fragment);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
        // The default 0 differs from the expected 1, so a missing extra fails the check.
        assertEquals(1, intent.getIntExtra("scan_type", 0));
        assertEquals("将二维码放入框内，即可自动扫描", intent.getStringExtra("scan_msg"));
    }
}
